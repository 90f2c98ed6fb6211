package com.calbenex.app.adapter.user;

/**
 * Empty marker item for the self tab's watch-history row, bound by SelfBodyViewViewBinder.
 */
public class SelfBodyView {

}
