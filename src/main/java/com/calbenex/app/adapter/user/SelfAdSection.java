package com.calbenex.app.adapter.user;

/**
 * Empty marker item for the self tab's ad row, bound by SelfAdSectionViewBinder.
 */
public class SelfAdSection {

}
