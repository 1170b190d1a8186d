/*
 * Callback asking the host for more rows, invoked with true at the last row.
 */
package com.renbetor.app.activities.interfaces;

public interface PaginationHomeInterface {
    void mHomePagination(boolean isShow);
}
