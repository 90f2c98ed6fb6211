/*
 * Carries no data; it is the item type DetailAdSectionViewBinder2 binds.
 */
package com.calbenex.app.adapter;

public class DetailAdSection2 {

}
