/*
 * Concrete list body of GetRanks: a ListResponse of RankEntity.
 */
package com.solridor.studentapp.service.response;

public class RankResponse extends ListResponse<RankEntity> {
}
