/*
 * Retrofit interface for the parking backend. Each method maps to one HTTP call and returns an
 * RxJava Observable of HttpResult, whose code, msg and data ObservableWrapper then unpacks. The
 * Observables are cold, so nothing is sent until something subscribes, and each subscription sends
 * its own request. Paths are relative and resolve against the base URL set in ServiceFactory, and
 * @Body objects are turned into JSON by the Gson converter registered there.
 */
package app.network;

import com.melrero.parkmanage.base.HttpResult;
import com.melrero.parkmanage.data.CarEnterRequestVo;
import com.melrero.parkmanage.data.CarEnterVo;
import com.melrero.parkmanage.data.CarExitRequestVo;
import com.melrero.parkmanage.data.CarExitVo;
import com.melrero.parkmanage.data.CarPoolRecordResult;
import com.melrero.parkmanage.data.CarsResult;
import com.melrero.parkmanage.data.Channel;
import com.melrero.parkmanage.data.ChargeType;
import com.melrero.parkmanage.data.ControlDevice;
import com.melrero.parkmanage.data.EntranceOrExitResponse;
import com.melrero.parkmanage.data.EntranceRecordResult;
import com.melrero.parkmanage.data.FixedCarRecordResult;
import com.melrero.parkmanage.data.FreeOutCause;
import com.melrero.parkmanage.data.LoginResponse;
import com.melrero.parkmanage.data.MessageLogListResult;
import com.melrero.parkmanage.data.OutFreeVo;
import com.melrero.parkmanage.data.ParamVo;
import com.melrero.parkmanage.data.ParkInfo;
import com.melrero.parkmanage.data.ParkRecordResult;
import com.melrero.parkmanage.data.ParkStation;
import com.melrero.parkmanage.data.PkWatcherSubscribeNotify;
import com.melrero.parkmanage.data.SubscribeNotifyListResult;
import com.melrero.parkmanage.data.UpdateBean;
import com.melrero.parkmanage.data.response.ConfirmOutResponse;
import com.melrero.parkmanage.data.response.ExitBill;
import com.melrero.parkmanage.data.response.RequestEnterRep;
import com.melrero.parkmanage.data.response.RequestExitRes;
import com.melrero.parkmanage.data.response.WorkStatistic;
import com.melrero.parkmanage.request.CarEditVo;
import com.melrero.parkmanage.request.ExitNoRecordVo;
import com.melrero.parkmanage.request.LoginVo;
import com.melrero.parkmanage.request.PwdChangeVo;
import com.melrero.parkmanage.request.PwdForgetVo;
import com.melrero.parkmanage.request.SmsEntity;
import com.melrero.parkmanage.request.SwitchParkChannelVo;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 停车场服务接口，每个结果都包在 {code, msg, data} 里。
 */
public interface ApiService {

    // 账户
    @POST("account/login")
    Observable<HttpResult<LoginResponse>> login(@Body LoginVo vo);

    /**
     * Returns the same LoginResponse type as login.
     */
    @POST("account/password/reset")
    Observable<HttpResult<LoginResponse>> resetPassword(@Body PwdForgetVo vo);

    /**
     * The data is typed Object, so callers should read it through ObservableWrapper.wrapMessage;
     * wrap turns a null data into AppException(0).
     */
    @POST("account/password/change")
    Observable<HttpResult<Object>> changePwd(@Body PwdChangeVo vo);

    /** 退出登录 */
    @POST("account/logout")
    Observable<HttpResult<Object>> logout(@Query("staffId") int staffId);

    /**
     * Takes no parameters; the caller is known to the server only through the token header that
     * ServiceFactory adds.
     */
    @GET("account/statistic")
    Observable<HttpResult<WorkStatistic>> getWorkStatistic();

    /**
     * Posts a ParamVo body; the reply's UpdateBean carries status and updateType.
     */
    @POST("app/version")
    Observable<HttpResult<UpdateBean>> checkVersion(@Body ParamVo vo);

    /**
     * Object result, like changePwd, so only code and msg are of use.
     */
    @POST("notification/sms/code/send")
    Observable<HttpResult<Object>> sendSms(@Body SmsEntity entity);

    // 车场
    @GET("park/stations")
    Observable<HttpResult<List<ParkStation>>> getStations(@Query("staffId") int staffId);

    /**
     * Details for one park id.
     */
    @GET("park/info")
    Observable<HttpResult<ParkInfo>> getParkInfo(@Query("parkId") int parkId);

    /**
     * Both ints are always sent, 0 included; type is passed through as the caller gives it.
     */
    @GET("park/channels")
    Observable<HttpResult<List<Channel>>> getEnableChannels(@Query("parkId") int parkId, @Query("type") int type);

    /**
     * The body carries the switch details; the reply has no typed data.
     */
    @POST("park/channel/switch")
    Observable<HttpResult<Object>> switchChannel(@Body SwitchParkChannelVo vo);

    /**
     * Paged: pageIndex and pageSize go straight into the query string, and this code does not fix
     * whether the first page is 0 or 1.
     */
    @GET("park/charge-types")
    Observable<HttpResult<List<ChargeType>>> getChargeTypes(@Query("companyId") int companyId, @Query("parkCode") String parkCode,
                                                           @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("park/cars")
    Observable<HttpResult<CarsResult>> getCars(@Query("parkId") int parkId, @Query("type") int type,
                                               @Query("searchText") String searchText, @Query("startTime") String startTime,
                                               @Query("endTime") String endTime, @Query("pageIndex") int pageIndex,
                                               @Query("pageSize") int pageSize);

    /**
     * Device list for one park.
     */
    @GET("park/devices")
    Observable<HttpResult<List<ControlDevice>>> getControlDevices(@Query("parkId") int parkId);

    /** 道闸控制：action 1 开闸，2 关闸 */
    @POST("park/device/control")
    Observable<HttpResult<Object>> controlGate(@Query("channelId") int channelId, @Query("action") int action);

    // 进出场
    @POST("car/enter/request")
    Observable<HttpResult<RequestEnterRep>> requestEntrance(@Body CarEnterRequestVo vo);

    /**
     * Shares EntranceOrExitResponse with noRecordExit.
     */
    @POST("car/enter/confirm")
    Observable<HttpResult<EntranceOrExitResponse>> confirmEntrance(@Body CarEnterVo vo);

    /**
     * Returns RequestExitRes.
     */
    @POST("car/exit/request")
    Observable<HttpResult<RequestExitRes>> requestExit(@Body CarExitRequestVo vo);

    /**
     * Returns ConfirmOutResponse, the type whose amounts ConfirmExitClickListener copies from the
     * exit bill.
     */
    @POST("car/exit/confirm")
    Observable<HttpResult<ConfirmOutResponse>> confirmExit(@Body CarExitVo vo);

    /**
     * Posts an OutFreeVo; the data is untyped.
     */
    @POST("car/exit/free")
    Observable<HttpResult<Object>> freeExit(@Body OutFreeVo vo);

    /**
     * Sends a whole ExitBill as the JSON body.
     */
    @POST("car/exit/submit")
    Observable<HttpResult<Object>> submitExit(@Body ExitBill bill);

    /**
     * Body is ExitNoRecordVo; the reply type matches confirmEntrance.
     */
    @POST("car/exit/no-record")
    Observable<HttpResult<EntranceOrExitResponse>> noRecordExit(@Body ExitNoRecordVo vo);

    /**
     * List of FreeOutCause entries for one park.
     */
    @GET("car/exit/free-causes")
    Observable<HttpResult<List<FreeOutCause>>> getFreeOutCauses(@Query("parkId") int parkId);

    /**
     * The reply has no typed data.
     */
    @POST("car/edit")
    Observable<HttpResult<Object>> editCar(@Body CarEditVo vo);

    // 记录
    @GET("record/car-pool")
    Observable<HttpResult<CarPoolRecordResult>> getCarPoolRecords(@Query("carNo") String carNo, @Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize);

    /**
     * Same carNo and paging query as getCarPoolRecords.
     */
    @GET("record/fixed-car")
    Observable<HttpResult<FixedCarRecordResult>> getFixedCarRecords(@Query("carNo") String carNo, @Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize);

    /**
     * The Java parameter plateNo goes out under the query name carNo, like the other record
     * queries.
     */
    @GET("record/park")
    Observable<HttpResult<ParkRecordResult>> getParkRecords(@Query("parkId") int parkId, @Query("carNo") String plateNo,
                                                            @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Same filter set and query names as getParkRecords.
     */
    @GET("record/entrance")
    Observable<HttpResult<EntranceRecordResult>> getEntranceRecords(@Query("parkId") int parkId, @Query("carNo") String carNo,
                                                                    @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                                    @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    // 通知
    /** 标记消息已读（readState 1 为已读），data 为整数 */
    @POST("notification/message/read")
    Observable<HttpResult<Integer>> markMessageRead(@Query("id") int messageId, @Query("readState") int readState);

    /** 调用方在 staffId 与 status 两处都传员工 id */
    @GET("notification/subscribes")
    Observable<HttpResult<SubscribeNotifyListResult>> getSubscribeNotifies(@Query("staffId") int staffId, @Query("status") int status,
                                                                           @Query("queryText") String queryText,
                                                                           @Query("startTime") String startTime,
                                                                           @Query("endTime") String endTime,
                                                                           @Query("pageIndex") int pageIndex,
                                                                           @Query("pageSize") int pageSize);

    /**
     * Paged message log for one staff id.
     */
    @GET("notification/messages")
    Observable<HttpResult<MessageLogListResult>> getMessageLogs(@Query("staffId") int staffId, @Query("pageIndex") int pageIndex,
                                                                @Query("pageSize") int pageSize);

    /**
     * Posts a PkWatcherSubscribeNotify body; the data is an Integer.
     */
    @POST("notification/subscribe")
    Observable<HttpResult<Integer>> subscribeNotify(@Body PkWatcherSubscribeNotify vo);
}
