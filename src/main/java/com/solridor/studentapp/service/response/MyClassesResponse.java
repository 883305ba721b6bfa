/*
 * Concrete list body of GetMyClasses: a ListResponse of MyClassesEntity.
 */
package com.solridor.studentapp.service.response;

public class MyClassesResponse extends ListResponse<MyClassesEntity> {
}
