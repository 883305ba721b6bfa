/*
 * Retrofit description of the backend. Each method is one HTTP call whose path is relative to the
 * base URL given to ServiceFactory, and it returns a ServiceCall of the body type. List calls come
 * back as ListResponse or one of its subclasses, and Void marks calls whose body is not read.
 * @Path values fill the braces in the path, and @Body maps are sent as the request body.
 */
package com.solridor.studentapp.service;

import com.solridor.android.service.ServiceCall;
import com.solridor.studentapp.entity.AppUserEntity;
import com.solridor.studentapp.entity.ClassScheduleEntity;
import com.solridor.studentapp.entity.CurriculumEntity;
import com.solridor.studentapp.entity.CurriculumLessonEntity;
import com.solridor.studentapp.entity.CurriculumModuleEntity;
import com.solridor.studentapp.entity.RosterCheckInEntity;
import com.solridor.studentapp.service.response.CheckInResponse;
import com.solridor.studentapp.service.response.ListResponse;
import com.solridor.studentapp.service.response.MyClassesResponse;
import com.solridor.studentapp.service.response.PaymentGatewayResponse;
import com.solridor.studentapp.service.response.PaymentHistoryResponse;
import com.solridor.studentapp.service.response.RankResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The backend's calls.
 */
public interface ApiService {

    @GET("user")
    ServiceCall<AppUserEntity> GetUser();

    @GET("classes")
    ServiceCall<ListResponse<ClassScheduleEntity>> GetClassSchedule();

    /**
     * The map's entries form the request body; no keys are fixed here.
     */
    @POST("classes/signup")
    ServiceCall<Void> signUp(@Body Map<String, String> params);

    @GET("myclasses")
    ServiceCall<MyClassesResponse> GetMyClasses();

    /**
     * Takes the attendee id of a signed-up class, not its roster id; MyClassesEntity carries both.
     */
    @DELETE("myclasses/{classRosterAttendeeID}")
    ServiceCall<Void> deleteMyClass(@Path("classRosterAttendeeID") Long classRosterAttendeeID);

    /**
     * Keyed by the roster id, unlike deleteMyClass.
     */
    @POST("myclasses/{classRosterID}/checkin")
    ServiceCall<RosterCheckInEntity> RosterCheckIn(@Path("classRosterID") Long classRosterID);

    /**
     * Like signUp, the body is a string map whose keys are set by the caller.
     */
    @POST("attendance")
    ServiceCall<Void> CheckInForAttendance(@Body Map<String, String> params);

    @GET("checkin")
    ServiceCall<CheckInResponse> GetCheckIn();

    @GET("payment/gateway")
    ServiceCall<PaymentGatewayResponse> GetPaymentGateway();

    @POST("payment/methods")
    ServiceCall<Void> AddPaymentMethod(@Body Map<String, String> params);

    @GET("payment/history")
    ServiceCall<PaymentHistoryResponse> GetPaymentHistory();

    @GET("ranks")
    ServiceCall<RankResponse> GetRanks();

    @GET("curriculum")
    ServiceCall<ListResponse<CurriculumEntity>> GetCurriculum();

    /**
     * Both this and GetModuleLessons return ListResponse, read through getList.
     */
    @GET("curriculum/{courseID}/modules")
    ServiceCall<ListResponse<CurriculumModuleEntity>> GetCurriculumModules(@Path("courseID") Long courseID);

    @GET("modules/{moduleID}/lessons")
    ServiceCall<ListResponse<CurriculumLessonEntity>> GetModuleLessons(@Path("moduleID") Long moduleID);

    @GET("lessons/{lessonID}")
    ServiceCall<CurriculumLessonEntity> GetLesson(@Path("lessonID") Long lessonID);
}
