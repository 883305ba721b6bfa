/*
 * Row for one rank reached: the rank name is the title and its date is the subtitle.
 */
package com.solridor.studentapp.adapterDelegate;

import com.solridor.studentapp.service.response.RankEntity;

public class RankAdapterDelegate extends RowAdapterDelegate<RankEntity> {

    public RankAdapterDelegate() {
        super(RankEntity.class);
    }

    @Override
    protected String getTitle(RankEntity item) {
        return item.getRankName();
    }

    @Override
    protected String getSubtitle(RankEntity item) {
        return item.getDate();
    }
}
