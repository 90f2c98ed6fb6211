/*
 * Carries no data; it is the item type DetailAdSectionViewBinder binds.
 */
package com.calbenex.app.adapter;

public class DetailAdSection {

}
