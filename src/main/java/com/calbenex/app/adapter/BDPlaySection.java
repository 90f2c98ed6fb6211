package com.calbenex.app.adapter;

/**
 * Empty marker item for the "nothing found" row, bound by BDPlaySectionViewBinder.
 */
public class BDPlaySection {

}
