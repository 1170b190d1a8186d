/*
 * Callback that hands a tapped search term back to its listener.
 */
package com.renbetor.app.activities.interfaces;

public interface SearchItemClickInterface {
    void  onClick(String mItem);
}
