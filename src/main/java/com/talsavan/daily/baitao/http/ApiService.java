/*
 * Declares the HTTP endpoints the app reaches through Retrofit, which builds an implementation of
 * this interface at runtime. Each method returns a Call that sends nothing until it is executed or
 * enqueued, and the reply body is converted into an ApiResponse envelope whose result field holds
 * the stated payload type. Relative paths resolve against the base URL of the Retrofit instance,
 * while a few methods name full URLs on separate account and config hosts and bypass that base.
 * List endpoints take pageIndex and pageSize query values; some wrap rows in PagedList and others
 * return bare lists or single objects. Write calls take a prebuilt RequestBody, so the caller
 * fixes its encoding and content type.
 */
package com.talsavan.daily.baitao.http;

import com.talsavan.daily.baitao.entity.AutoBindInvitationInfo;
import com.talsavan.daily.baitao.entity.AvatarInfo;
import com.talsavan.daily.baitao.entity.BannerData;
import com.talsavan.daily.baitao.entity.BooleanResult;
import com.talsavan.daily.baitao.entity.Category;
import com.talsavan.daily.baitao.entity.CoinExchangeItem;
import com.talsavan.daily.baitao.entity.CountdownInfo;
import com.talsavan.daily.baitao.entity.ExpressInfo;
import com.talsavan.daily.baitao.entity.HomeSearchSku;
import com.talsavan.daily.baitao.entity.InvitationFriends;
import com.talsavan.daily.baitao.entity.IpLocation;
import com.talsavan.daily.baitao.entity.LotteryOverview;
import com.talsavan.daily.baitao.entity.LotteryStatusInfo;
import com.talsavan.daily.baitao.entity.LuckyValueRecordInfo;
import com.talsavan.daily.baitao.entity.MessageCode;
import com.talsavan.daily.baitao.entity.OrderCount;
import com.talsavan.daily.baitao.entity.OrderCountdown;
import com.talsavan.daily.baitao.entity.OrderDetailInfo;
import com.talsavan.daily.baitao.entity.OrderInfo;
import com.talsavan.daily.baitao.entity.PagedList;
import com.talsavan.daily.baitao.entity.PayResult;
import com.talsavan.daily.baitao.entity.PaymentRecordInfo;
import com.talsavan.daily.baitao.entity.QueryUsersInfo;
import com.talsavan.daily.baitao.entity.RankingBoardListInfo;
import com.talsavan.daily.baitao.entity.ReceivingAddressInfo;
import com.talsavan.daily.baitao.entity.RewardOrderInfo;
import com.talsavan.daily.baitao.entity.RewardInfo;
import com.talsavan.daily.baitao.entity.RewardStock;
import com.talsavan.daily.baitao.entity.ShippingOrder;
import com.talsavan.daily.baitao.entity.ShowOrderInfo;
import com.talsavan.daily.baitao.entity.Sku;
import com.talsavan.daily.baitao.entity.SkuInfo;
import com.talsavan.daily.baitao.entity.SkuInviteFriendsInfo;
import com.talsavan.daily.baitao.entity.SnapCode;
import com.talsavan.daily.baitao.entity.SnapUp;
import com.talsavan.daily.baitao.entity.StockStatus;
import com.talsavan.daily.baitao.entity.TaskItem;
import com.talsavan.daily.baitao.entity.TaskRecord;
import com.talsavan.daily.baitao.entity.UserLotteryInfo;
import com.talsavan.daily.baitao.entity.WechatPayInfo;
import com.talsavan.daily.baitao.entity.WechatPayWithCodes;
import com.talsavan.daily.baitao.entity.WechatUserInfo;
import com.talsavan.daily.baitao.entity.WithdrawalInfo;
import com.talsavan.daily.baitao.entity.WithdrawalItem;
import com.talsavan.daily.baitao.entity.WithdrawalRecordInfo;
import com.talsavan.daily.baitao.entity.Participant;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    @GET("api/v1/my/collection")
    Call<ApiResponse<PagedList<Sku>>> getCollection(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The serviceVersion query value is also taken by submitWithdrawal; callers pass an int that
     * travels as text in the URL.
     */
    @GET("api/v1/my/withdrawal/index")
    Call<ApiResponse<List<WithdrawalItem>>> getWithdrawalOptions(@Query("serviceVersion") int version);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment the base URL has; the neighboring relative paths keep that segment.
     */
    @GET("/api/v1/my/withdrawal/latest")
    Call<ApiResponse<WithdrawalRecordInfo>> getLatestWithdrawal();

    @GET("api/v1/my/withdrawal")
    Call<ApiResponse<PagedList<WithdrawalRecordInfo>>> getWithdrawals(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The primitive long fills the {id} segment, so this path can never be left unfilled.
     */
    @GET("api/v1/my/withdrawal/{id}")
    Call<ApiResponse<InvitationFriends>> getWithdrawalDetail(@Path("id") long withdrawalId);

    /**
     * Combines a caller-built body with the serviceVersion query value in one POST; the reply is a
     * WithdrawalInfo rather than a record type.
     */
    @POST("api/v1/my/withdrawal")
    Call<ApiResponse<WithdrawalInfo>> submitWithdrawal(@Body RequestBody data, @Query("serviceVersion") int version);

    /**
     * keywords is the only nullable argument; when it is null, Retrofit leaves the parameter out
     * of the URL instead of sending an empty value.
     */
    @GET("api/v1/discount/product/list")
    Call<ApiResponse<List<Sku>>> getDiscountProducts(@Query("source") int source, @Query("keywords") String keywords, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * POST with no body, for which Retrofit sends an empty request body; a null id drops the id
     * query parameter entirely.
     */
    @POST("api/v1/my/invitation/snap/redPacket")
    Call<ApiResponse<String>> snapRedPacket(@Query("id") Long id);

    @POST("api/v4/red/envelopes/{level}")
    Call<ApiResponse<TaskRecord>> claimRedEnvelope(@Path("level") int level);

    /**
     * Both arguments are reference types, so either can be omitted from the query string by
     * passing null.
     */
    @GET("api/v1/order/info")
    Call<ApiResponse<OrderInfo>> getOrderInfo(@Query("period") String period, @Query("productId") Long productId);

    @POST("api/v1/order/buy")
    Call<ApiResponse<ShippingOrder>> buyOrder(@Body RequestBody data);

    @GET("api/v1/product/promotion")
    Call<ApiResponse<List<Sku>>> getPromotionProducts(@Query("categoryId") String categoryId);

    @GET("api/v1/users/recommend/list")
    Call<ApiResponse<List<AvatarInfo>>> getRecommendUsers(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/luck/all")
    Call<ApiResponse<LuckyValueRecordInfo>> getLuckOverview();

    @GET("api/v1/luck/record")
    Call<ApiResponse<PagedList<LuckyValueRecordInfo>>> getLuckRecords(@Query("pageIndex") int page, @Query("pageSize") int pageSize);

    /**
     * taskCode and adId both go in the query string; a null adId is simply left out.
     */
    @POST("api/v1/luck")
    Call<ApiResponse<RewardInfo>> claimLuck(@Query("taskCode") String taskCode, @Query("adId") String adId);

    @GET("api/v1/prize/all/jackpot")
    Call<ApiResponse<PagedList<LotteryOverview.JackpotUser>>> getJackpotPrizes(@Query("period") String period, @Query("pageIndex") int page, @Query("pageSize") int pageSize);

    @GET("api/v1/game")
    Call<ApiResponse<StockStatus>> getGameTask(@Query("taskCode") String taskCode);

    /**
     * Uses the get/reward path, separate from the game/reward endpoint shared by the next two
     * methods.
     */
    @POST("api/v1/game/get/reward")
    Call<ApiResponse<RewardStock>> claimGameReward(@Query("taskCode") String taskCode, @Query("adId") String adId);

    /**
     * Posts to the same path as claimGameRewardByIndex but sends no index parameter.
     */
    @POST("api/v1/game/reward")
    Call<ApiResponse<RewardStock>> claimGameRewardAd(@Query("taskCode") String taskCode, @Query("adId") String adId);

    /**
     * Same endpoint as claimGameRewardAd plus an int index; because index is primitive, it is sent
     * on every call.
     */
    @POST("api/v1/game/reward")
    Call<ApiResponse<RewardStock>> claimGameRewardByIndex(@Query("taskCode") String taskCode, @Query("index") int index, @Query("adId") String adId);

    @GET("api/v1/my/shipping/address/list")
    Call<ApiResponse<List<ReceivingAddressInfo>>> getShippingAddresses();

    /**
     * The id is a boxed Long in a path segment; Retrofit refuses a null path value, so callers
     * must pass a real address id.
     */
    @PUT("api/v1/my/shipping/address/{id}")
    Call<ApiResponse<Object>> updateShippingAddress(@Path("id") Long id, @Body RequestBody data);

    /**
     * The reply payload is typed Object, so whatever result arrives is not mapped onto an entity
     * class.
     */
    @POST("api/v1/my/shipping/address")
    Call<ApiResponse<Object>> addShippingAddress(@Body RequestBody data);

    /**
     * Same path as the update call; the DELETE verb alone selects removal, and no body is sent.
     */
    @DELETE("api/v1/my/shipping/address/{id}")
    Call<ApiResponse<Object>> deleteShippingAddress(@Path("id") Long id);

    @GET("api/v1/order/{id}")
    Call<ApiResponse<OrderInfo>> getOrderDetail(@Path("id") Long id);

    /**
     * The order id travels as a query value, not a path segment, so a null id sends a DELETE with
     * no orderId.
     */
    @DELETE("api/v1/order")
    Call<ApiResponse<String>> cancelOrder(@Query("orderId") Long id);

    /**
     * The template already holds payChannel=0, which Retrofit keeps next to the substituted id; no
     * other channel can be requested through this method.
     */
    @GET("api/v1/payment/{id}?payChannel=0")
    Call<ApiResponse<PayResult>> getPaymentInfo(@Path("id") String payOrderId);

    @POST("api/v1/share/add")
    Call<ApiResponse<String>> addShare(@Body RequestBody data);

    /**
     * Like getPaymentInfo, this is fixed to payChannel=0; the reply carries signing data of type
     * WechatPayInfo.
     */
    @GET("api/v1/payment/sign/{payOrderId}?payChannel=0")
    Call<ApiResponse<WechatPayInfo>> getPaymentSign(@Path("payOrderId") String payOrderId);

    @GET("api/v3/express/orderExpress")
    Call<ApiResponse<ExpressInfo>> getOrderExpress(@Query("orderId") Long id);

    @GET("api/v1/users")
    Call<ApiResponse<QueryUsersInfo>> getCurrentUser();

    @GET("api/v1/users/{id}")
    Call<ApiResponse<QueryUsersInfo>> getUser(@Path("id") long id);

    /**
     * This and refundOrder are PUTs with the order id in the query string and no body, for which
     * Retrofit sends an empty body.
     */
    @PUT("api/v1/order/confirm")
    Call<ApiResponse<String>> confirmOrder(@Query("orderId") Long id);

    @PUT("api/v1/order/refund")
    Call<ApiResponse<String>> refundOrder(@Query("orderId") Long id);

    @GET("api/v1/category")
    Call<ApiResponse<List<Category>>> getCategories();

    @PUT("api/v1/users")
    Call<ApiResponse<BooleanResult>> updateUser(@Body RequestBody data);

    @GET("api/v1/discount/product/fatured")
    Call<ApiResponse<List<Sku>>> getPromotionProductList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/product/new")
    Call<ApiResponse<PagedList<Sku>>> getNewProducts(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/product/bargainKill")
    Call<ApiResponse<PagedList<Sku>>> getBargainKillProducts(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/product/today")
    Call<ApiResponse<PagedList<Sku>>> getTodayProducts(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/product/hot")
    Call<ApiResponse<PagedList<Sku>>> getHotProducts(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/product/list")
    Call<ApiResponse<PagedList<Sku>>> getProductsByCategory(@Query("catId") String categoryId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/product/type")
    Call<ApiResponse<PagedList<Sku>>> getProductsByType(@Query("typeKey") String typeKey, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * tab is an int that picks one order category; getOrderTabCount supplies the per-tab counts as
     * OrderCount rows.
     */
    @GET("api/v1/my/order/all")
    Call<ApiResponse<List<OrderDetailInfo>>> getAllOrders(@Query("tab") int tab, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/my/order/tab/count")
    Call<ApiResponse<List<OrderCount>>> getOrderTabCount();

    @POST("api/v1/order/final/payment")
    Call<ApiResponse<WechatPayInfo>> submitFinalPayment(@Body RequestBody data);

    /**
     * Retrofit writes the boolean as the text true or false; getRankList takes the same flag.
     */
    @GET("api/v1/rank/info")
    Call<ApiResponse<RankingBoardListInfo.RankingBoardItem>> getRankInfo(@Query("today") boolean today);

    @GET("api/v1/rank/list")
    Call<ApiResponse<RankingBoardListInfo>> getRankList(@Query("today") boolean today);

    @GET("api/v1/my/prize")
    Call<ApiResponse<PagedList<RewardOrderInfo>>> getMyPrizes(@Query("userId") long userId, @Query("pageIndex") int pageIndex,
                                                              @Query("pageSize") int pageSize);

    /**
     * A null period omits the parameter; compare getNewBroadcastPeriods, which always sends it.
     */
    @GET("api/v1/broadcast/period")
    Call<ApiResponse<ArrayList<Participant>>> getBroadcastPeriods(@Query("period") String period);

    @GET("api/v1/broadcast/period/new?period=")
    Call<ApiResponse<ArrayList<Participant>>> getNewBroadcastPeriods();

    @GET("api/v1/my/snap/up/info")
    Call<ApiResponse<PagedList<RewardOrderInfo>>> getSnapUpInfo(@Query("userId") long userId, @Query("pageIndex") int pageIndex,
                                                                @Query("pageSize") int pageSize);

    @GET("api/v1/my/paymentRecord")
    Call<ApiResponse<PagedList<PaymentRecordInfo>>> getPaymentRecords(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/luck/invitation/page")
    Call<ApiResponse<InvitationFriends>> getInvitationPage();

    /**
     * productId fills the path while paging goes in the query string; the reply is a single
     * CountdownInfo, not a page.
     */
    @GET("api/v1/broadcast/product/new/{productId}")
    Call<ApiResponse<CountdownInfo>> getBroadcastProducts(@Path("productId") String productId,
                                                          @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The full URL makes Retrofit ignore the base URL and post to the account host; code, type and
     * invite go in the query string, not in a body.
     */
    @POST("https://account.example/api/v1/users/login")
    Call<ApiResponse<WechatUserInfo>> login(@Query("code") String code, @Query("type") String type, @Query("invite") int invite);

    @POST("https://account.example/api/v1/users/logout")
    Call<ApiResponse<String>> logout();

    @GET("api/v1/prize")
    Call<ApiResponse<LotteryOverview>> getPrize(@Query("period") String period);

    @POST("api/v1/my/invitation/auto")
    Call<ApiResponse<AutoBindInvitationInfo>> autoInvite();

    @POST("api/v1/my/invitation")
    Call<ApiResponse<AutoBindInvitationInfo>> submitInvitation(@Body RequestBody data);

    @POST("api/v1/my/feedback")
    Call<ApiResponse<Boolean>> submitFeedback(@Body RequestBody data);

    @GET("https://account.example/api/v1/users/message/code")
    Call<ApiResponse<MessageCode>> sendVerificationCode(@Query("phoneNumber") String phoneNumber);

    /**
     * Posts a caller-built body to the account host; the reply type is nested inside MessageCode.
     */
    @POST("https://account.example/api/v1/users/phone")
    Call<ApiResponse<MessageCode.BindPhoneInfo>> updatePhone(@Body RequestBody data);

    @GET("api/v1/product/search")
    Call<ApiResponse<List<HomeSearchSku>>> searchProducts(@Query("name") String name, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Hot keywords arrive as a String array, while getSearchKeywords returns a List of strings;
     * Gson fills either one from a JSON array.
     */
    @GET("api/v1/discount/hot/keywords")
    Call<ApiResponse<String[]>> getHotKeywords();

    @GET("api/v1/product/searchKeyWords")
    Call<ApiResponse<List<String>>> getSearchKeywords();

    /**
     * Two String path values fill productId and skuId and the body carries the rest; showSnapUp
     * below uses the same path layout.
     */
    @POST("api/v4/snap/up/pay/{productId}/{skuId}")
    Call<ApiResponse<WechatPayWithCodes>> paySnapUp(@Path("productId") String productId, @Path("skuId") String skuId, @Body RequestBody data);

    @POST("api/v4/snap/up/show/{productId}/{skuId}")
    Call<ApiResponse<SnapCode>> showSnapUp(@Path("productId") String productId, @Path("skuId") String skuId, @Body RequestBody data);

    @POST("api/v1/my/cash/withdrawal")
    Call<ApiResponse<WithdrawalInfo>> submitCashWithdrawal(@Body RequestBody data);

    @POST("api/v1/my/withdrawal/close")
    Call<ApiResponse<WithdrawalRecordInfo>> closeWithdrawal();

    @GET("api/v1/product/detail/{id}")
    Call<ApiResponse<Sku>> getProductDetail(@Path("id") String id);

    @GET("api/v1/specification")
    Call<ApiResponse<SkuInfo>> getSpecification(@Query("productId") String productId, @Query("sku") String sku);

    @GET("api/v1/product/snap/up/{productId}")
    Call<ApiResponse<PagedList<SnapUp>>> getSnapUpProducts(@Path("productId") String productId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/product/banner")
    Call<ApiResponse<List<BannerData>>> getBanners();

    /**
     * Remove and add share this path and differ only in HTTP verb; the Void payload means no
     * result value is expected.
     */
    @DELETE("api/v1/collection/{productId}")
    Call<ApiResponse<Void>> removeCollection(@Path("productId") String productId);

    @POST("api/v1/collection/{productId}")
    Call<ApiResponse<Void>> addCollection(@Path("productId") String productId);

    @GET("api/v1/product/relation")
    Call<ApiResponse<PagedList<Sku>>> getRelatedProducts(@Query("productId") String productId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/prize/new/list")
    Call<ApiResponse<PagedList<LotteryStatusInfo>>> getNewPrizes(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The reply payload is a bare Integer; both arguments are query values that are omitted when
     * null.
     */
    @POST("api/v1/prize/reward")
    Call<ApiResponse<Integer>> claimPrize(@Query("period") String period, @Query("productId") String productId);

    /**
     * The period query value is bound to a parameter named date, and null omits it; the reply is
     * one UserLotteryInfo rather than a page.
     */
    @GET("api/v1/my/unclaimedPrize")
    Call<ApiResponse<UserLotteryInfo>> getUnclaimedPrizes(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("period") String date);

    @GET("api/v1/my/share/order")
    Call<ApiResponse<PagedList<ShowOrderInfo>>> getShareOrders(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/snap/up/new")
    Call<ApiResponse<PagedList<ShowOrderInfo>>> getNewSnapUps(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/snap/up/hot")
    Call<ApiResponse<PagedList<ShowOrderInfo>>> getHotSnapUps(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/share/user/{userId}")
    Call<ApiResponse<PagedList<ShowOrderInfo>>> getUserShares(@Path("userId") long userId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Retrofit keeps the trailing slash, so the URL ends in snap/ before the query string.
     */
    @GET("api/v1/my/invitation/snap/")
    Call<ApiResponse<SkuInviteFriendsInfo>> getSnapUpRecord(@Query("productId") Long productId, @Query("period") String period);

    @GET("api/v1/my/cash/withdrawal/index")
    Call<ApiResponse<List<WithdrawalItem>>> getCashWithdrawalOptions();

    /**
     * Cash orders come back as a bare list, while getCashWithdrawalRecords returns one
     * PaymentRecordInfo for the same paging arguments.
     */
    @GET("api/v1/my/cash/withdrawal/orders")
    Call<ApiResponse<List<WithdrawalRecordInfo>>> getCashOrders(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/my/cash/withdrawal/records")
    Call<ApiResponse<PaymentRecordInfo>> getCashWithdrawalRecords(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/my/exchangeLevel")
    Call<ApiResponse<List<CoinExchangeItem>>> getExchangeLevels();

    @GET("api/v1/my/exchangeRate")
    Call<ApiResponse<Integer>> getExchangeRate();

    @POST("api/v1/my/exchange")
    Call<ApiResponse<WithdrawalInfo>> submitExchange(@Body RequestBody data);

    /**
     * The leading slash again makes the path resolve from the host root rather than under the base
     * URL path.
     */
    @GET("/api/v1/prize/countdown")
    Call<ApiResponse<OrderCountdown>> getCountdown();

    /**
     * Income details arrive as one PaymentRecordInfo and exchange details below as a bare list,
     * even though both take paging arguments.
     */
    @GET("api/v1/my/baitaoCoinIncomeDetails")
    Call<ApiResponse<PaymentRecordInfo>> getCoinIncomeDetails(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v1/my/baitaoCoinExchangeDetails")
    Call<ApiResponse<List<WithdrawalRecordInfo>>> getCoinExchangeDetails(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/v4/red/envelopes")
    Call<ApiResponse<List<TaskItem>>> getRedEnvelopes();

    /**
     * A full URL on the config host, so the base URL plays no part in this request.
     */
    @GET("https://config.example/api/v1/config/ip")
    Call<ApiResponse<IpLocation>> getIpConfig();
}
