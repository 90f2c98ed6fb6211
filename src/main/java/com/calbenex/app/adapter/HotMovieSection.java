package com.calbenex.app.adapter;

/**
 * Marks a hot-movie row of the home list.
 */
public class HotMovieSection {
}
