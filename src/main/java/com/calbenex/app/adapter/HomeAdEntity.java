package com.calbenex.app.adapter;

/**
 * Marks an ad row of the home list.
 */
public class HomeAdEntity {
}
