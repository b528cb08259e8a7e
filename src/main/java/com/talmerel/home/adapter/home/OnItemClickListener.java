/*
 * Callback through which a row reports a HomePerson to be edited.
 */
package com.talmerel.home.adapter.home;

import com.talmerel.home.net.entity.response.HomePerson;

public interface OnItemClickListener {
    void onEdit(HomePerson homePerson);
}
