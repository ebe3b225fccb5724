/*
 * Builds one Retrofit client for ApiService the first time getInstance is called and reuses it for
 * the rest of the process. Each public method packs its arguments into a fresh form map with
 * params, makes one ApiService call and passes the result through io. uploadFile is the only
 * method that skips params and sends multipart parts instead. The base URL is read from shared
 * settings once, when that single instance is built. The returned Observables are cold: nothing
 * reaches the network until a caller subscribes.
 */
package com.bribeto.emall.api;

import com.bribeto.emall.config.converter.MyGSonConverterFactory;
import com.bribeto.emall.entity.AccessTraceEntity;
import com.bribeto.emall.entity.ActiveEntity;
import com.bribeto.emall.entity.ActiveInfoEntity;
import com.bribeto.emall.entity.AllProductEntity;
import com.bribeto.emall.entity.AppCommPayInfoEntity;
import com.bribeto.emall.entity.AppCommPayParamEntity;
import com.bribeto.emall.entity.AppCommonDataEntity;
import com.bribeto.emall.entity.ArgumentEntity;
import com.bribeto.emall.entity.AuthEntity;
import com.bribeto.emall.entity.BalanceDetailEntity;
import com.bribeto.emall.entity.BusinessArticleTypeListEntity;
import com.bribeto.emall.entity.BusinessTypeArticleDetailEntity;
import com.bribeto.emall.entity.CancelReasonEntity;
import com.bribeto.emall.entity.CheckVersionEntity;
import com.bribeto.emall.entity.ClassifyEntity;
import com.bribeto.emall.entity.CodeRuleEntity;
import com.bribeto.emall.entity.CommentEntity;
import com.bribeto.emall.entity.CreateNewLeaseOrderEntity;
import com.bribeto.emall.entity.CreateOrderEntity;
import com.bribeto.emall.entity.CreateOrderMsgEntity;
import com.bribeto.emall.entity.CreateRenewalEntity;
import com.bribeto.emall.entity.CreateYmzcOrderBean;
import com.bribeto.emall.entity.CreateYmzcOrderEntity;
import com.bribeto.emall.entity.CreateYmzcOrderKnow;
import com.bribeto.emall.entity.CreditCertificationEntity;
import com.bribeto.emall.entity.DaoGouDrawListEntity;
import com.bribeto.emall.entity.DaoGouFindGoodsEntity;
import com.bribeto.emall.entity.DaoGouFriendEntity;
import com.bribeto.emall.entity.DaoGouInvitationFriendEntity;
import com.bribeto.emall.entity.DaoGouMaterialCircleHandpickGoodsEntity;
import com.bribeto.emall.entity.DaoGouMyEarningEntity;
import com.bribeto.emall.entity.DaoGouOrderListEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsDetailEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsListEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsShareEntity;
import com.bribeto.emall.entity.DaoGouPddHotSellRankEntity;
import com.bribeto.emall.entity.DaoGouPddIndexPddEntity;
import com.bribeto.emall.entity.DaoGouPddSearchHistoryEntity;
import com.bribeto.emall.entity.DaoGouPddSpecialGoodsListEntity;
import com.bribeto.emall.entity.DaoGouPlatformEarningsEntity;
import com.bribeto.emall.entity.DaoGouPrivilegeEscalationEntity;
import com.bribeto.emall.entity.DaoGouShareFriendEntity;
import com.bribeto.emall.entity.DaoGouWithdrawEntity;
import com.bribeto.emall.entity.DoOrderProductEntity;
import com.bribeto.emall.entity.DoServiceEntity;
import com.bribeto.emall.entity.DoorOrderEntity;
import com.bribeto.emall.entity.DoorServiceInfoEntity;
import com.bribeto.emall.entity.DoorUserInfoEntity;
import com.bribeto.emall.entity.EMallCartIndexEntity;
import com.bribeto.emall.entity.EMallCommGoodsListEntity;
import com.bribeto.emall.entity.EMallCreateOrderEntity;
import com.bribeto.emall.entity.EMallCreateOrderNextEntity;
import com.bribeto.emall.entity.EMallCreateOrderSiteListEntity;
import com.bribeto.emall.entity.EMallGetCouponEntity;
import com.bribeto.emall.entity.EMallGoodsCommentsEntity;
import com.bribeto.emall.entity.EMallGoodsDetailEntity;
import com.bribeto.emall.entity.EMallHotListEntity;
import com.bribeto.emall.entity.EMallIndexEntity;
import com.bribeto.emall.entity.EMallInviteRemitEntity;
import com.bribeto.emall.entity.EMallMyCouponsEntity;
import com.bribeto.emall.entity.EMallMyOrderDetailEntity;
import com.bribeto.emall.entity.EMallMyOrdersEntity;
import com.bribeto.emall.entity.EMallNearCityShopEntity;
import com.bribeto.emall.entity.EMallSearchEntity;
import com.bribeto.emall.entity.EMallSearchResultEntity;
import com.bribeto.emall.entity.EMallShareInfoEntity;
import com.bribeto.emall.entity.EMallShareLogEntity;
import com.bribeto.emall.entity.EMallShopCatsEntity;
import com.bribeto.emall.entity.EMallShopCatsGoodsEntity;
import com.bribeto.emall.entity.EMallShopGoodsEntity;
import com.bribeto.emall.entity.EMallShopInfoEntity;
import com.bribeto.emall.entity.EMallTaskEntity;
import com.bribeto.emall.entity.EMallTopicEntity;
import com.bribeto.emall.entity.EMallWithdrawalEntity;
import com.bribeto.emall.entity.EMallWithdrawalSxfEntity;
import com.bribeto.emall.entity.EmallLogisticsInfoEntity;
import com.bribeto.emall.entity.ExitRentMsgEntity;
import com.bribeto.emall.entity.FaceAuthEntity;
import com.bribeto.emall.entity.FocusShopEntity;
import com.bribeto.emall.entity.IndexNewEntity;
import com.bribeto.emall.entity.IndexRentEntity;
import com.bribeto.emall.entity.IndexRentMyEntity;
import com.bribeto.emall.entity.IntegralListEntity;
import com.bribeto.emall.entity.IntegralScoreEntity;
import com.bribeto.emall.entity.LeaseAgreeEntity;
import com.bribeto.emall.entity.LeaseApplyCancelEntity;
import com.bribeto.emall.entity.LeaseBankPayEntity;
import com.bribeto.emall.entity.LeaseCreateOrderInfo;
import com.bribeto.emall.entity.LeaseCreateOrderPayDepositEntity;
import com.bribeto.emall.entity.LeaseCreateOrderRentInfoEntity;
import com.bribeto.emall.entity.LeaseCreateOrderXdEntity;
import com.bribeto.emall.entity.LeaseExitRentMsgEntity;
import com.bribeto.emall.entity.LeaseGoodsDetailEntity;
import com.bribeto.emall.entity.LeaseIndexEntity;
import com.bribeto.emall.entity.LeaseLoanStatusEntity;
import com.bribeto.emall.entity.LeaseMyBankListEntity;
import com.bribeto.emall.entity.LeaseMyOrderInfoEntity;
import com.bribeto.emall.entity.LeaseMyOrderListEntity;
import com.bribeto.emall.entity.LeaseMyOrderLogEntity;
import com.bribeto.emall.entity.LeasePayLogEntity;
import com.bribeto.emall.entity.LeaseRenewalEntity;
import com.bribeto.emall.entity.LeaseRenewalPayTypeEntity;
import com.bribeto.emall.entity.LeaseShopCommentEntity;
import com.bribeto.emall.entity.LeaseShopEntity;
import com.bribeto.emall.entity.LeaseTuiXuCheckEntity;
import com.bribeto.emall.entity.LoginEntity;
import com.bribeto.emall.entity.MaterialCircleAcademyIndexEntity;
import com.bribeto.emall.entity.MyAddressEntity;
import com.bribeto.emall.entity.MyAddressInfoEntity;
import com.bribeto.emall.entity.MyIntegralEntity;
import com.bribeto.emall.entity.MyOrderDetailEntity;
import com.bribeto.emall.entity.MyOrderListEntity;
import com.bribeto.emall.entity.MyOrderRefundInfoEntity;
import com.bribeto.emall.entity.MyOrdersEntity;
import com.bribeto.emall.entity.NearServiceSiteEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.OcrFaceEntity;
import com.bribeto.emall.entity.PayLogEntity;
import com.bribeto.emall.entity.ProductAttrEntity;
import com.bribeto.emall.entity.ProductInfoEntity;
import com.bribeto.emall.entity.ReadArgumentEntity;
import com.bribeto.emall.entity.RenewalMsgEntity;
import com.bribeto.emall.entity.RentCarApplyCancelDetailEntity;
import com.bribeto.emall.entity.RentInfoEntity;
import com.bribeto.emall.entity.RentInfoVeriEntity;
import com.bribeto.emall.entity.RescueCreateOrderEntity;
import com.bribeto.emall.entity.RescueIndexEntity;
import com.bribeto.emall.entity.RescueMyEntity;
import com.bribeto.emall.entity.RescueOrderDetailEntity;
import com.bribeto.emall.entity.RescueOrderListEntity;
import com.bribeto.emall.entity.RetreatReasonEntity;
import com.bribeto.emall.entity.SearchProductEntity;
import com.bribeto.emall.entity.SearchShopEntity;
import com.bribeto.emall.entity.ShopInfoEntity;
import com.bribeto.emall.entity.ShopMaterEntity;
import com.bribeto.emall.entity.ShopMsgEntity;
import com.bribeto.emall.entity.ShoppingCarEntity;
import com.bribeto.emall.entity.UploadEntity;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.entity.UserMsgEntity;
import com.bribeto.emall.entity.WarrCardApplyServiceEntity;
import com.bribeto.emall.entity.WarrCardEntity;
import com.bribeto.emall.entity.WarrCardInfoEntity;
import com.bribeto.emall.entity.YmzcAccountInfoEntity;
import com.bribeto.emall.entity.YmzcApplyEndLeaseEntity;
import com.bribeto.emall.entity.YmzcBankCodeEntity;
import com.bribeto.emall.entity.YmzcBankListEntity;
import com.bribeto.emall.entity.YmzcCreditRentPayInfo;
import com.bribeto.emall.entity.YmzcDeliveryDetailEntity;
import com.bribeto.emall.entity.YmzcIndexEntity;
import com.bribeto.emall.entity.YmzcJieShuEntity;
import com.bribeto.emall.entity.YmzcMyContactEntity;
import com.bribeto.emall.entity.YmzcMyOrderAppraiseEntity;
import com.bribeto.emall.entity.YmzcOcrBankEntity;
import com.bribeto.emall.entity.YmzcOrderInfoEntity;
import com.bribeto.emall.entity.YmzcRentDetailEntity;
import com.bribeto.emall.entity.YmzcRentListEntity;
import com.bribeto.emall.entity.YmzwOrderInfoEntity;
import com.bribeto.emall.entity.YmzwOrderInfoLogEntity;
import com.bribeto.emall.entity.YmzwOrderListEntity;
import com.bribeto.emall.entity.YmzwProductInfoEntity;
import com.bribeto.emall.entity.ZanEntity;
import com.bribeto.emall.utils.CommUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The presenters' single entry to the backend. Each method turns the caller's arguments into the
 * form map of one ApiService POST and returns its Observable, subscribed on the io scheduler and
 * observed on the main thread. Every map also carries the signed-in uid (see params), and "act"
 * names the operation where several methods share one path.
 */
public class ApiModel {

    /**
     * Used when the APP_DEFAULT_API setting (saved by ConfigSettingsActivity) is empty.
     */
    public static final String DEFAULT_API = "https://api.service.example/";

    /**
     * Set on the first getInstance call and never cleared in this class, so the ApiService proxy
     * and the base URL it was built with stay in use until the process ends.
     */
    private static ApiModel instance;

    /**
     * Retrofit proxy shared by every public method, so all requests go through the same
     * OkHttpClient, converter factory and call adapter configured in the constructor.
     */
    private final ApiService service;

    /**
     * Private, so getInstance is the only way to get an instance; building a second one would
     * create another client and read the base URL setting again.
     */
    private ApiModel() {
        // The setting is read only here. A URL saved after the first getInstance call takes effect
        // only when a new instance is built, and nothing in this class builds one.
        String baseUrl = CommUtil.getInstance().getSharedString("APP_DEFAULT_API");
        // A missing setting (null) and an empty one both fall back to DEFAULT_API, so Retrofit's
        // builder always receives a non-empty string.
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = DEFAULT_API;
        }
        // Retrofit's baseUrl throws IllegalArgumentException when the URL cannot be parsed or its
        // path does not end with "/". A saved setting without the trailing slash therefore makes
        // the constructor, and so getInstance, throw. Relative paths declared in ApiService
        // resolve against this base. The plain OkHttpClient uses the library defaults, and the
        // RxJava adapter is what lets ApiService methods return rx Observables.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(MyGSonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // create returns a dynamic proxy built from ApiService's annotations. Calling one of its
        // methods only describes a request; the HTTP call is made when the Observable it returns
        // is subscribed.
        service = retrofit.create(ApiService.class);
    }

    /**
     * synchronized keeps two threads calling this at the same moment from both seeing null and
     * building two clients. The lock is taken on every call, including after the instance exists.
     */
    public static synchronized ApiModel getInstance() {
        // Lazy creation: the first caller pays for reading settings and building Retrofit, so the
        // settings store behind CommUtil must be usable before the first API method runs.
        if (instance == null) {
            instance = new ApiModel();
        }
        return instance;
    }

    /**
     * Builds the form map from name/value pairs, e.g. params("page", 1, "keyword", "鞋"). The
     * signed-in uid goes with every request; a pair named "uid" replaces it. Retrofit rejects null
     * values, so a null value is sent as "".
     */
    private static Map<String, Object> params(Object... pairs) {
        // A new map for each request, so getOrderPayOptions can add entries to its own map without
        // touching any other request.
        Map<String, Object> map = new HashMap<>();
        // The seeded uid is written before the pairs are copied. A caller pair named "uid" goes
        // into the same key later and wins, which is why methods with a uid argument send that
        // value instead of the signed-in one.
        map.put("uid", CommUtil.getInstance().getUid());
        // Names sit at even indexes and values at odd ones. The i + 1 < length test stops before a
        // trailing name that has no value, so params("a", 1, "b") yields only uid and a=1. If a
        // name appears twice, its last value is kept.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            // The cast requires every name slot to hold a String; any other object there throws
            // ClassCastException when the method runs. Only values get the null check, so
            // ("remark", null) is sent as remark="".
            map.put((String) pairs[i], value == null ? "" : value);
        }
        // Values keep their Java types (Integer, Float, Double, String); how they become form text
        // depends on the ApiService declarations and Retrofit.
        return map;
    }

    /**
     * Every public method funnels its Observable through here, so callers never pick schedulers
     * themselves. Each subscription sends the request again, so subscribing twice to the same
     * returned Observable makes two HTTP calls.
     */
    private static <T> Observable<T> io(Observable<T> observable) {
        // Errors go through observeOn as well, so onError also runs on the main thread and may
        // touch views.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // ---------------------------------------------------------------- account: index/indexc

    /**
     * type 1 signs in with the password, type 2 with the SMS code.
     */
    public Observable<LoginEntity> loginByPassword(String mobile, String password, String code,
                                                   String clientInfo, String deviceId, int type) {
        // All six fields are sent whatever the type. A null password (with type 2) or a null code
        // (with type 1) still goes out as an empty string, so the form always carries both keys.
        // type is sent as a number.
        return io(service.phoneLogin(params("mobile", mobile, "password", password, "code", code,
                "client_info", clientInfo, "device_id", deviceId, "type", type)));
    }

    /**
     * code is the WeChat authorization code.
     */
    public Observable<LoginEntity> loginByWeChat(String code, String clientInfo, String deviceId) {
        // client_info and device_id go with the code just as in loginByPassword, and the answer
        // decodes to the same LoginEntity, so both sign-in routes are handled the same way
        // afterwards.
        return io(service.wechatLogin(params("code", code, "client_info", clientInfo, "device_id", deviceId)));
    }

    /**
     * Binds a mobile to the WeChat account the server answered with code 2001 (wam_id).
     */
    public Observable<LoginEntity> loginByWamId(int wamId, String mobile, String code) {
        // wamId is sent as a number under wam_id. The answer is a LoginEntity like the other
        // sign-in calls, not a bare status.
        return io(service.bandPhone(params("wam_id", wamId, "mobile", mobile, "code", code)));
    }

    /**
     * The answer type is Object, so no entity class shapes the result. Only the mobile and the
     * seeded uid are sent.
     */
    public Observable<Object> sendVerifyCode(String mobile) {
        return io(service.sendPhoneMsg(params("mobile", mobile)));
    }

    /**
     * SMS code for the forgotten-password page.
     */
    public Observable<NomalEntity> sendPhoneCode(String mobile) {
        // Same one-field form as sendVerifyCode, but a different path and a NomalEntity answer.
        return io(service.findPwdSmsMsg(params("mobile", mobile)));
    }

    /**
     * SMS code for registering; the server refuses a mobile that is already registered.
     */
    public Observable<NomalEntity> checkPhoneRegistered(String mobile) {
        // The mobile is not checked here; an empty or null one is sent as "". Any refusal has to
        // be read from the answer by the caller.
        return io(service.sendPhoneMsgReg(params("mobile", mobile)));
    }

    public Observable<NomalEntity> registerAccount(String username, String mobile, String code, String password,
                                                   String passwordConfirm, String inviteCode) {
        // password and password_confirm are both passed on unchecked, so any matching rule is
        // enforced by the server. A null inviteCode goes out as invite_code="".
        return io(service.registerPwd(params("username", username, "mobile", mobile, "code", code,
                "password", password, "password_confirm", passwordConfirm, "invite_code", inviteCode)));
    }

    /**
     * Forgotten password (type 3): resets with the SMS code and signs in.
     */
    public Observable<LoginEntity> resetPasswordByCode(String mobile, String code, String password,
                                                       String passwordConfirm, int type) {
        // Same five fields as resetPassword, but a different path and a LoginEntity answer. The
        // type number tells the server which flow this is.
        return io(service.setNewPwd(params("mobile", mobile, "code", code, "password", password,
                "password_confirm", passwordConfirm, "type", type)));
    }

    /**
     * Changing the password with an SMS code (type 2).
     */
    public Observable<NomalEntity> resetPassword(String mobile, String code, String password,
                                                 String passwordConfirm, int type) {
        // Sends exactly the keys resetPasswordByCode sends. Calling the wrong one of the pair
        // sends the form to the other path and decodes a different entity.
        return io(service.updatePwd(params("mobile", mobile, "code", code, "password", password,
                "password_confirm", passwordConfirm, "type", type)));
    }

    /**
     * kid comes with the server's code 200100 (a password must be set).
     */
    public Observable<LoginEntity> changePassword(int kid, String password, String passwordConfirm) {
        // Only kid, the two passwords and the seeded uid go out, with no mobile or SMS code, so
        // kid must be the value from the 200100 answer.
        return io(service.changePwdByOldPwd(params("kid", kid, "password", password,
                "password_confirm", passwordConfirm)));
    }

    public Observable<CheckVersionEntity> checkVersion() {
        // params() with no pairs still sends the seeded uid, as does every call here that takes no
        // arguments.
        return io(service.getVersion(params()));
    }

    public Observable<AppCommonDataEntity> getAppCommonData() {
        // Posts to ApiService.getServiceTel, though the result decodes as AppCommonDataEntity.
        return io(service.getServiceTel(params()));
    }

    // ---------------------------------------------------------------- account: wechat/my

    public Observable<UserMsgEntity> getUserMsg(String uid, int shopId) {
        // The uid argument replaces the seeded uid, so the profile asked for is the one named
        // here, not necessarily the signed-in user's. shopId goes as a number.
        return io(service.getUserMsg(params("uid", uid, "shop_id", shopId)));
    }

    /**
     * Sets one profile field (type "username", "profession", "avatar") to value; an empty type
     * only reads the profile.
     */
    public Observable<Object> setShopOption(String type, String value) {
        // value is sent even when type is empty; a null value becomes "". The answer is untyped
        // (Object).
        return io(service.getMyInfoDetail(params("type", type, "value", value)));
    }

    /**
     * code is the WeChat authorization code.
     */
    public Observable<NomalEntity> bindWeChat(String code) {
        // Only the code and the seeded uid are sent.
        return io(service.updateWxBind(params("code", code)));
    }

    /**
     * Unbinds WeChat from the signed-in account.
     */
    public Observable<NomalEntity> getUserStatus() {
        // Sends nothing but the seeded uid, so the account acted on is the one signed in on this
        // device.
        return io(service.updateWxUnBind(params()));
    }

    public Observable<MyAddressEntity> getMyAddressList(String uid, String act, int page) {
        // uid and act both come from the caller; act selects the operation on the shared address
        // path.
        return io(service.getAddressList(params("uid", uid, "act", act, "page", page)));
    }

    public Observable<MyAddressInfoEntity> getMyAddressInfo(String uid, String act, int addressId) {
        // addressId goes as a number under address_id.
        return io(service.getAddressDetailList(params("uid", uid, "act", act, "address_id", addressId)));
    }

    /**
     * Adds (addressId "-1") or edits an address. address is the place name plus door number,
     * location "lat,lng".
     */
    public Observable<NomalEntity> updateAddress(String addressId, String uid, String region, String name,
                                                 String mobile, String address, String location,
                                                 String poiName, String poiAddress, int isDefault) {
        // act is fixed to "save" and cannot be changed by a caller because there is no act
        // parameter. addressId is a String here so "-1" can be passed, while updateCart, on the
        // same path, sends address_id as an int. isDefault goes as a number.
        return io(service.updateAddress(params("act", "save", "address_id", addressId, "uid", uid,
                "region", region, "name", name, "mobile", mobile, "address", address, "location", location,
                "poi_name", poiName, "poi_address", poiAddress, "is_default", isDefault)));
    }

    /**
     * Deletes an address (act "del").
     */
    public Observable<NomalEntity> updateCart(String uid, String act, int addressId) {
        // Shares updateAddress's path but sends only uid, act and address_id, so the other address
        // keys are missing from the form rather than empty.
        return io(service.updateAddress(params("uid", uid, "act", act, "address_id", addressId)));
    }

    public Observable<AccessTraceEntity> getAccessTrace(String uid, String act, int page) {
        // page is forwarded as given; nothing here checks that it is positive.
        return io(service.getTrackList(params("uid", uid, "act", act, "page", page)));
    }

    /**
     * Deletes a browsing-history entry (act "del").
     */
    public Observable<NomalEntity> getNomalById(String uid, String act, int traceId) {
        // The entry id travels under the plain key "id".
        return io(service.deleteTrack(params("uid", uid, "act", act, "id", traceId)));
    }

    public Observable<IntegralScoreEntity> getIntegralScore(int shopId, String uid) {
        // shopId goes as a number, uid replaces the seeded one.
        return io(service.getIntegralScore(params("shop_id", shopId, "uid", uid)));
    }

    public Observable<IntegralListEntity> getIntegralList(int shopId, String uid, int page, String act) {
        // Four caller fields: shop_id, uid, page and act.
        return io(service.getIntegralList(params("shop_id", shopId, "uid", uid, "page", page, "act", act)));
    }

    /**
     * Base64 images, several joined with commas.
     */
    public Observable<UploadImgEntity> uploadAvatar(String uid, String images) {
        // Unlike uploadImage, no ext key is sent, and the uid argument replaces the seeded one.
        return io(service.uploadToOSS(params("uid", uid, "images", images)));
    }

    /**
     * Base64 files joined with commas; ext is "jpg" or "mp3".
     */
    public Observable<UploadImgEntity> uploadImage(String images, String ext) {
        // Same path as uploadAvatar; with no uid argument, the seeded signed-in uid goes with the
        // files.
        return io(service.uploadToOSS(params("images", images, "ext", ext)));
    }

    public Observable<UploadEntity> uploadFile(Map<String, RequestBody> parts, MultipartBody.Part file) {
        // The only method that bypasses params: no uid is seeded and no null is replaced. parts
        // must already hold every field the server needs, uid included if it is wanted, and both
        // parts and file are passed on as they are.
        return io(service.upload(parts, file));
    }

    // ---------------------------------------------------------------- store: wechat/shopc, mall/shopc

    /**
     * Opens the store page of shopId; code 10 means the user has no store.
     */
    public Observable<NomalEntity> agreeOrder(String uid, int shopId) {
        // Only uid and shop_id are sent; the code 10 answer comes back in the NomalEntity for the
        // caller to read.
        return io(service.toEmallWelcome(params("uid", uid, "shop_id", shopId)));
    }

    public Observable<IndexNewEntity> getShopHomeIndex(String uid, int shopId) {
        // shopId goes as a number.
        return io(service.getEmallIndex(params("uid", uid, "shop_id", shopId)));
    }

    public Observable<ShopInfoEntity> getShopInfo(int shopId, String uid) {
        // Same two keys as getShopHomeIndex, with the arguments in the opposite order; swapping
        // them would not compile because the types differ.
        return io(service.getShopInfo(params("shop_id", shopId, "uid", uid)));
    }

    public Observable<ShopMaterEntity> getShopMaterial(int shopId, String uid) {
        // Same key set as getShopInfo on its own path.
        return io(service.getShopMaterEntity(params("shop_id", shopId, "uid", uid)));
    }

    public Observable<FocusShopEntity> getFocusShop(String uid, int shopId) {
        // uid and shop_id only.
        return io(service.getFocusInfoList(params("uid", uid, "shop_id", shopId)));
    }

    public Observable<SearchProductEntity> searchProduct(String uid, String keyword, int page) {
        // keyword and page go with the caller's uid; a null keyword is sent as "".
        return io(service.searchProduct(params("uid", uid, "keyword", keyword, "page", page)));
    }

    public Observable<SearchShopEntity> searchShop(String uid, String keyword, int page) {
        // Same key set as searchProduct, decoded as SearchShopEntity.
        return io(service.searchShop(params("uid", uid, "keyword", keyword, "page", page)));
    }

    public Observable<ClassifyEntity> getClassify(int shopId, String uid) {
        // shopId and uid only.
        return io(service.getPrintingShopCate(params("shop_id", shopId, "uid", uid)));
    }

    public Observable<AllProductEntity> getAllProduct(String uid, int shopId, String keyword, String catId, int page) {
        // act is fixed to "all". getRecommendProduct and getScoreProduct use the same path with
        // "recommend" and "score". catId is a String, so an empty category is sent as cat_id="".
        return io(service.getOneDollarShopProduct(params("act", "all", "uid", uid, "shop_id", shopId,
                "keyword", keyword, "cat_id", catId, "page", page)));
    }

    public Observable<AllProductEntity> getRecommendProduct(String uid, int shopId, String keyword, String catId,
                                                            int page) {
        // Same form as getAllProduct apart from the fixed act.
        return io(service.getOneDollarShopProduct(params("act", "recommend", "uid", uid, "shop_id", shopId,
                "keyword", keyword, "cat_id", catId, "page", page)));
    }

    /**
     * Goods that can be bought with store points; both callers pass type 1.
     */
    public Observable<AllProductEntity> getScoreProduct(String uid, int shopId, int page, int type) {
        // Unlike the other two product lists on this path, no keyword or cat_id key is sent; type
        // goes as a number.
        return io(service.getOneDollarShopProduct(params("act", "score", "uid", uid, "shop_id", shopId,
                "page", page, "type", type)));
    }

    /**
     * specId: the spec (gspe_id) shown; specIds: the value id chosen of each attribute, or the
     * category id (none) on the first load.
     */
    public Observable<ProductInfoEntity> getProductInfo(int shopId, String uid, int specId, String specIds) {
        // specIds travels under the key "attr", not "spec_ids", and specId under "spec_id". This
        // overload takes four arguments; the six-argument getProductInfo further down serves goods
        // rental.
        return io(service.getProductDetail(params("shop_id", shopId, "uid", uid, "spec_id", specId,
                "attr", specIds)));
    }

    public Observable<ProductAttrEntity> getProductAttr(int shopId, String uid, int specId, String attr, String act) {
        // Sends the same spec_id and attr pair as getProductInfo, plus act, on its own path.
        return io(service.getProductAttr(params("shop_id", shopId, "uid", uid, "spec_id", specId, "attr", attr,
                "act", act)));
    }

    public Observable<ShoppingCarEntity> getShoppingCar(int shopId, String uid, String act) {
        // act is forwarded as given.
        return io(service.mallShoppingCartGet(params("shop_id", shopId, "uid", uid, "act", act)));
    }

    public Observable<NomalEntity> addToCart(int shopId, String uid, String act, int goodsId, int specId, int num) {
        // goods_id goes as an int here, while editStoreCart sends a comma-joined String on the
        // same path, so the server sees the same key in both forms.
        return io(service.mallShoppingCartOpt(params("shop_id", shopId, "uid", uid, "act", act,
                "goods_id", goodsId, "spec_id", specId, "num", num)));
    }

    /**
     * Changes the store cart: act "num" sets the number of the line of spec specId, "del" removes
     * the lines of the goods goodsIds (comma-joined).
     */
    public Observable<NomalEntity> editStoreCart(int shopId, String uid, String act, String goodsIds, int specId,
                                                 int num) {
        // specId and num go out with every act, including "del".
        return io(service.mallShoppingCartOpt(params("shop_id", shopId, "uid", uid, "act", act,
                "goods_id", goodsIds, "spec_id", specId, "num", num)));
    }

    public Observable<CreateOrderEntity> createOrder(int shopId, String uid, String act, String gids,
                                                     String gspecId, String cid, int num) {
        // gids, gspecId and cid are strings and num an int.
        return io(service.getCreateOrderMsg(params("shop_id", shopId, "uid", uid, "act", act, "gids", gids,
                "gspec_id", gspecId, "cid", cid, "num", num)));
    }

    /**
     * createOrder for the goods already in the store cart (no quantity).
     */
    public Observable<CreateOrderEntity> createSimpleOrder(int shopId, String uid, String act, String gids,
                                                           String gspecId, String cid) {
        // Same as createOrder except that no num key is sent at all.
        return io(service.getCreateOrderMsg(params("shop_id", shopId, "uid", uid, "act", act, "gids", gids,
                "gspec_id", gspecId, "cid", cid)));
    }

    /**
     * Changes the quantity of one order line (act "num").
     */
    public Observable<DoOrderProductEntity> addOrderProduct(int shopId, String uid, String act, String goodsId,
                                                            int recId, int num, String gspecId) {
        // goodsId is a String and recId an int; the quantity goes under num.
        return io(service.commit_order(params("shop_id", shopId, "uid", uid, "act", act, "goods_id", goodsId,
                "rec_id", recId, "num", num, "gspec_id", gspecId)));
    }

    public Observable<MyOrdersEntity> getMyOrders(String uid, String status, int page) {
        // getMyOrdersByKeyword uses the same path and only adds keyword, so this form has no
        // keyword key at all.
        return io(service.getMyOrderList(params("uid", uid, "status", status, "page", page)));
    }

    public Observable<MyOrdersEntity> getMyOrdersByKeyword(String uid, String status, String keyword, int page) {
        // A null keyword is sent as keyword="", unlike getMyOrders, which omits the key.
        return io(service.getMyOrderList(params("uid", uid, "status", status, "keyword", keyword, "page", page)));
    }

    public Observable<MyOrderDetailEntity> getMyOrderDetail(String uid, int shopId, String orderId) {
        // The three-argument overload. The four-argument getMyOrderDetail further down targets the
        // car-rental cancel page and returns a different entity.
        return io(service.getMyOrderDetail(params("uid", uid, "shop_id", shopId, "order_id", orderId)));
    }

    /**
     * act "cancel" or "shouhuo" (receipt confirmed).
     */
    public Observable<NomalEntity> confirmReceipt(String uid, int shopId, String orderId, String act) {
        // Both actions share one path; act selects the operation, and any other string is sent on
        // unchanged.
        return io(service.operateOrder(params("uid", uid, "shop_id", shopId, "order_id", orderId, "act", act)));
    }

    // ---------------------------------------------------------------- store posts: wechat/dcirclec

    public Observable<ActiveEntity> getActiveList(String uid, int shopId, int page) {
        // page and shopId go as numbers.
        return io(service.getCommunityDynamic(params("uid", uid, "shop_id", shopId, "page", page)));
    }

    public Observable<ActiveInfoEntity> getActiveInfo(String uid, int shopId, int activeId, int page) {
        // activeId and page both go as numbers.
        return io(service.getActiveInfo(params("uid", uid, "shop_id", shopId, "active_id", activeId, "page", page)));
    }

    public Observable<ZanEntity> praise(String uid, int shopId, int activeId) {
        // uid, shop_id and active_id only.
        return io(service.zan(params("uid", uid, "shop_id", shopId, "active_id", activeId)));
    }

    public Observable<CommentEntity> submitEvaluation(String uid, int shopId, int activeId, String content) {
        // A null content is sent as content="".
        return io(service.comment(params("uid", uid, "shop_id", shopId, "active_id", activeId, "content", content)));
    }

    /**
     * Deletes one of the user's comments.
     */
    public Observable<NomalEntity> getTaskDetail(String uid, int shopId, int commentId) {
        // The comment goes by comment_id, with the caller's uid and shop.
        return io(service.deletectivity(params("uid", uid, "shop_id", shopId, "comment_id", commentId)));
    }

    // ---------------------------------------------------------------- e-mall: emall/index, emall/cart

    public Observable<EMallIndexEntity> getEMallIndex(String keyword) {
        // Only keyword beyond the seeded uid; a null keyword sends keyword="".
        return io(service.getEMallIndexList(params("keyword", keyword)));
    }

    public Observable<EMallCommGoodsListEntity> getEMallCommGoodsList(int page) {
        // page is the only caller field.
        return io(service.getRecommend(params("page", page)));
    }

    public Observable<EMallHotListEntity> getEMallHotList(int page) {
        // Same one-field form as getEMallCommGoodsList on its own path.
        return io(service.getHotList(params("page", page)));
    }

    /**
     * Reports that the home pop-up ad was closed.
     */
    public Observable<NomalEntity> getIdSubmit(int adId) {
        // adId goes under the plain key "id".
        return io(service.getClosePop(params("id", adId)));
    }

    public Observable<EMallSearchEntity> getEMallSearch() {
        // Sends only the seeded uid.
        return io(service.getEMallSearch(params()));
    }

    public Observable<EMallSearchResultEntity> getEMallSearchResult(String keyword, int page, String shopId) {
        // shopId is a String here, so an empty one still sends shop_id="".
        return io(service.getEMallSearchResult(params("keyword", keyword, "page", page, "shop_id", shopId)));
    }

    /**
     * type 1 lists goods, 2 shops.
     */
    public Observable<EMallNearCityShopEntity> getNearCityShops(int page, int type) {
        // page and type go as numbers.
        return io(service.getNearCityShopGood(params("page", page, "type", type)));
    }

    public Observable<EMallShopCatsEntity> getEMallShopCats(String shopId) {
        // shopId is sent under shop_id.
        return io(service.getEmallList(params("shop_id", shopId)));
    }

    public Observable<EMallShopCatsGoodsEntity> getShopCatsGoods(String shopId, int catId, int page) {
        // catId and page go as numbers, shopId as a String.
        return io(service.getEmallShopGoodsInfo(params("shop_id", shopId, "cat_id", catId, "page", page)));
    }

    public Observable<EMallShopInfoEntity> getEMallShopInfo(String shopId, String act) {
        // act is forwarded as given.
        return io(service.getEmallShopMsg(params("shop_id", shopId, "act", act)));
    }

    /**
     * type "recommend" or "new".
     */
    public Observable<EMallShopGoodsEntity> getShopGoods(String shopId, String type, int page) {
        // type and page with the shop id; type is not checked here.
        return io(service.getEmallshopResult(params("shop_id", shopId, "type", type, "page", page)));
    }

    public Observable<EMallGoodsDetailEntity> getEMallGoodsDetail(String goodsId, String shareId) {
        // A null shareId is sent as share_id="".
        return io(service.getEMallGoodsDetail(params("goods_id", goodsId, "share_id", shareId)));
    }

    /**
     * act "comment" (all reviews) or "comment_img" (those with images).
     */
    public Observable<EMallGoodsCommentsEntity> getGoodsComments(String goodsId, String act, int page) {
        // Both review tabs use one path; act picks which list comes back.
        return io(service.getGoodsCommons(params("act", act, "goods_id", goodsId, "page", page)));
    }

    /**
     * Claims a coupon; code 30011 means WeChat must be authorized first.
     */
    public Observable<EMallGetCouponEntity> getCouponDetail(int couponId) {
        // couponId goes as a number; the 30011 answer is read by the caller.
        return io(service.getCoupon(params("coupon_id", couponId)));
    }

    public Observable<NomalEntity> bindWxInfo(String openId, String unionId, String headImg, String nickname,
                                              String province, String city, String sex) {
        // All seven values are strings, sex included; each is sent under its lowercase key.
        return io(service.app2WxInfo(params("openid", openId, "unionid", unionId, "headimgurl", headImg,
                "nickname", nickname, "province", province, "city", city, "sex", sex)));
    }

    public Observable<NomalEntity> submitTask(String taskId, int num) {
        // taskId is a String, num an int.
        return io(service.completetask(params("task_id", taskId, "num", num)));
    }

    public Observable<EMallMyCouponsEntity> getMyCoupons(String goodsId, String totalMoney, String gids) {
        // totalMoney is a String, so the amount is sent exactly as the caller formatted it.
        return io(service.getMyCoupons(params("goods_id", goodsId, "total_money", totalMoney, "gids", gids)));
    }

    public Observable<EMallTopicEntity> getEMallTopic(String id, String sort) {
        // id and sort are both strings passed through unchanged.
        return io(service.getSpecial(params("id", id, "sort", sort)));
    }

    public Observable<EMallCartIndexEntity> getEMallCartIndex() {
        // Sends only the seeded uid.
        return io(service.getCartIndex(params()));
    }

    /**
     * act "add", "edit" (one less), "del" (recIds: cart line ids, comma-joined) or "clear".
     */
    public Observable<Object> addSkuToCart(String act, String skuId, String num, String recIds) {
        // num and skuId are strings; rec_ids goes out with every act, "add" included.
        return io(service.getCartList(params("act", act, "sku_id", skuId, "num", num, "rec_ids", recIds)));
    }

    /**
     * Checkout page of goods bought directly; act "order". lat/lng may be empty.
     */
    public Observable<EMallCreateOrderEntity> createEMallOrder(String act, String gids, int num, int couponId,
                                                               String lat, String lng, String addressId,
                                                               String shippingType) {
        // couponId goes as an int, addressId and shippingType as strings. lat and lng are strings,
        // so an empty location is sent as "" rather than left out.
        return io(service.getCreateOrder(params("act", act, "gids", gids, "num", num, "coupon_id", couponId,
                "lat", lat, "lng", lng, "address_id", addressId, "shipping_type", shippingType)));
    }

    /**
     * Checkout page of goods from the cart.
     */
    public Observable<EMallCreateOrderEntity> createEMallOrderByShop(String act, String gids, int num, int couponId,
                                                                     String lat, String lng, String addressId,
                                                                     String shippingType, String shopId) {
        // Same fields as createEMallOrder plus shop_id, on the cart path.
        return io(service.getCartCreateOrder(params("act", act, "gids", gids, "num", num, "coupon_id", couponId,
                "lat", lat, "lng", lng, "address_id", addressId, "shipping_type", shippingType, "shop_id", shopId)));
    }

    /**
     * Places the order (act "pay"); addressId is the mail address, pickup site or door address id.
     */
    public Observable<EMallCreateOrderNextEntity> createEMallOrderNext(String act, String gids, int num, int couponId,
                                                                       int shippingType, int addressId, String remark,
                                                                       String lat, String lng, String daigouName,
                                                                       String daigouPhone, int isDaigou) {
        // shippingType and addressId are ints here, unlike the checkout page calls. isDaigou is an
        // int, and daigou_name and daigou_phone are sent whatever its value.
        return io(service.getCreateOrderV2(params("act", act, "gids", gids, "num", num, "coupon_id", couponId,
                "shipping_type", shippingType, "address_id", addressId, "remark", remark, "lat", lat, "lng", lng,
                "daigou_name", daigouName, "daigou_phone", daigouPhone, "is_daigou", isDaigou)));
    }

    public Observable<EMallCreateOrderNextEntity> createEMallOrderNextWithShop(String act, String gids, int num,
                                                                               int couponId, int shippingType,
                                                                               int addressId, String remark,
                                                                               String lat, String lng,
                                                                               String daigouName, String daigouPhone,
                                                                               int isDaigou, String shopId) {
        // Same keys as createEMallOrderNext plus shop_id, on the cart path.
        return io(service.getCartCreateOrderV2(params("act", act, "gids", gids, "num", num, "coupon_id", couponId,
                "shipping_type", shippingType, "address_id", addressId, "remark", remark, "lat", lat, "lng", lng,
                "daigou_name", daigouName, "daigou_phone", daigouPhone, "is_daigou", isDaigou, "shop_id", shopId)));
    }

    /**
     * Pickup sites for the goods, nearest first (act "select_did").
     */
    public Observable<EMallCreateOrderSiteListEntity> getSiteList(int page, String act, String gids, int num, int cid,
                                                                  String lat, String lng) {
        // cid is an int sent under cid; lat and lng travel as strings.
        return io(service.getOrderInfo(params("page", page, "act", act, "gids", gids, "num", num, "cid", cid,
                "lat", lat, "lng", lng)));
    }

    public Observable<EMallMyOrdersEntity> getEMallOrders(String uid, String status, int page, String keyword) {
        // status and keyword are strings, page an int.
        return io(service.getMyOrders(params("uid", uid, "status", status, "page", page, "keyword", keyword)));
    }

    public Observable<EMallMyOrderDetailEntity> getEMallMyOrderDetail(String uid, int shareId, String orderId) {
        // shareId goes as a number under share_id.
        return io(service.getMyOrdersDetail(params("uid", uid, "share_id", shareId, "order_id", orderId)));
    }

    /**
     * act "cancel" or "shouhuo" (receipt confirmed).
     */
    public Observable<NomalEntity> getOrderPay(String uid, int shareId, String orderId, String act) {
        // Same shape as confirmReceipt, but share_id replaces shop_id and the path differs.
        return io(service.orderManage(params("uid", uid, "share_id", shareId, "order_id", orderId, "act", act)));
    }

    public Observable<EmallLogisticsInfoEntity> getLogisticsInfo(String orderId) {
        // act is fixed to "logistics"; only order_id is added.
        return io(service.getOrderLogistics(params("act", "logistics", "order_id", orderId)));
    }

    /**
     * act "apply": the refundable amount of one goods line.
     */
    public Observable<MyOrderRefundInfoEntity> getRefundInfo(String token, String orderId, String goodsId, String act) {
        // token travels as an ordinary form field next to the seeded uid.
        return io(service.getRefundAmt(params("token", token, "order_id", orderId, "goods_id", goodsId, "act", act)));
    }

    /**
     * act "affirm": requests the refund of amount.
     */
    public Observable<NomalEntity> refundOrder(String token, String orderId, String goodsId, String act,
                                               String amount) {
        // amount is a String; the path is shared with getOrderPayOptions.
        return io(service.emallOrderOpt(params("token", token, "order_id", orderId, "goods_id", goodsId,
                "act", act, "amount", amount)));
    }

    /**
     * Posts the goods reviews (act "comment"); comments holds star_num[id], images[id] and
     * content[id] per goods line.
     */
    public Observable<NomalEntity> getOrderPayOptions(String orderId, String act, Map<String, String> comments) {
        // params builds the base keys first, so they get the null-to-empty step.
        Map<String, Object> map = params("order_id", orderId, "act", act);
        // putAll runs after params, so an entry in comments named uid, order_id or act replaces
        // the value set above. Map values skip params' null replacement and are sent as they are.
        map.putAll(comments);
        return io(service.emallOrderOpt(map));
    }

    // ---------------------------------------------------------------- e-mall: emall/indexa

    public Observable<MyIntegralEntity> getMyIntegral(int type, int page) {
        // type and page go as numbers.
        return io(service.getMyInterLog(params("type", type, "page", page)));
    }

    public Observable<EMallTaskEntity> getEMallTask() {
        // Sends only the seeded uid.
        return io(service.getEMallTaskList(params()));
    }

    /**
     * Daily sign-in.
     */
    public Observable<Object> getEMallShopStatus() {
        // The answer is untyped (Object); only the seeded uid is sent.
        return io(service.sign(params()));
    }

    public Observable<NearServiceSiteEntity> getNearServiceSite(double lat, double lng) {
        // lat and lng are doubles here, while other calls pass coordinates as strings.
        return io(service.nearServiceSite(params("lat", lat, "lng", lng)));
    }

    public Observable<EMallShareLogEntity> getShareLog(String act, int status, int page) {
        // status is an int here.
        return io(service.getShareLogList(params("act", act, "status", status, "page", page)));
    }

    public Observable<EMallShareInfoEntity> getEMallShareInfo(String act) {
        // act is the only caller field.
        return io(service.getShareInfoList(params("act", act)));
    }

    /**
     * act "band_code": checks (type "") or binds (type "band") a poster code; codes 601/602 fail.
     */
    public Observable<NomalEntity> postBindCode(String act, String type, String code) {
        // type is sent even when empty; an empty type and "band" pick check or bind.
        return io(service.shareApp(params("act", act, "type", type, "code", code)));
    }

    public Observable<EMallInviteRemitEntity> getInviteRemit(String act, int page) {
        // act and page only.
        return io(service.getSystemShareInfo(params("act", act, "page", page)));
    }

    public Observable<MaterialCircleAcademyIndexEntity> getMaterialCircleAcademy(String act) {
        // act is the only caller field.
        return io(service.getBusinessIndex(params("act", act)));
    }

    public Observable<BusinessArticleTypeListEntity> getArticleTypeList(String act, int typeId, int page) {
        // typeId and page go as numbers.
        return io(service.getBusinessArticleTypeList(params("act", act, "type_id", typeId, "page", page)));
    }

    public Observable<BusinessTypeArticleDetailEntity> getArticleDetail(String act, int id) {
        // The article id goes under the plain key "id".
        return io(service.getBusinessTypeArticleDetailList(params("act", act, "id", id)));
    }

    /**
     * Likes or unlikes an article (act "zan").
     */
    public Observable<NomalEntity> deleteById(String act, int id) {
        // The same call both likes and unlikes; act and id are all the form carries beyond the
        // uid.
        return io(service.cooperation(params("act", act, "id", id)));
    }

    // ---------------------------------------------------------------- e-mall wallet: emall/index/walletcash

    public Observable<EMallWithdrawalEntity> getEMallWithdrawal(String act) {
        // act is the only caller field.
        return io(service.getWithdrawal(params("act", act)));
    }

    public Observable<EMallWithdrawalSxfEntity> getWithdrawSxf(String act) {
        // Same one-field form on its own path.
        return io(service.getWithdrawalSxf(params("act", act)));
    }

    /**
     * act "account" saves the payee (name, account, bank, type); act "cash" withdraws money.
     */
    public Observable<NomalEntity> submitWithdraw(String act, String money, String name, String account,
                                                  String bank, int type) {
        // All six fields go out for both acts, so a cash request still carries the payee keys and
        // an account request still carries money.
        return io(service.walletCashOpt(params("act", act, "money", money, "name", name, "account", account,
                "bank", bank, "type", type)));
    }

    // ---------------------------------------------------------------- shopping guide: guide/*

    public Observable<DaoGouPddIndexPddEntity> getDaoGouIndexPdd(int page) {
        // No platform key is sent, unlike getPddIndexPlatform on the same path.
        return io(service.daoGouPddIndexPdd(params("page", page)));
    }

    public Observable<DaoGouPddIndexPddEntity> getPddIndexPlatform(String platform, int page) {
        // Same path as getDaoGouIndexPdd, with platform added.
        return io(service.daoGouPddIndexPdd(params("platform", platform, "page", page)));
    }

    public Observable<DaoGouPddGoodsListEntity> getPddGoodsList(int page, String catId, String keyword, String sort,
                                                                String hasCoupon, String platform) {
        // Six fields; hasCoupon and sort are strings forwarded unchanged.
        return io(service.getPddGoodsList(params("page", page, "cat_id", catId, "keyword", keyword, "sort", sort,
                "has_coupon", hasCoupon, "platform", platform)));
    }

    public Observable<DaoGouPddGoodsListEntity> getGoodsList(int page, String catId, String keyword, String sort,
                                                             int relationId) {
        // relationId goes as a number; the other filters are strings.
        return io(service.daoGouFragmentLabelGoods(params("page", page, "cat_id", catId, "keyword", keyword,
                "sort", sort, "relation_id", relationId)));
    }

    public Observable<DaoGouPddSpecialGoodsListEntity> getSpecialGoods(int page, String specialId) {
        // specialId is a String.
        return io(service.getPddSpecialGoodsList(params("page", page, "special_id", specialId)));
    }

    public Observable<DaoGouPddHotSellRankEntity> getHotSellRank(int page, int sort, String catId) {
        // sort is an int here, unlike the String sort of the goods lists.
        return io(service.getPddHotSellRanList(params("page", page, "sort", sort, "cat_id", catId)));
    }

    public Observable<DaoGouPddSearchHistoryEntity> getDaoGouPddSearchHistory(int page) {
        // page is the only caller field.
        return io(service.getPddSearchPage(params("page", page)));
    }

    public Observable<DaoGouPddGoodsDetailEntity> getPddGoodsDetail(String goodsId, String platform) {
        // goodsId and platform are strings.
        return io(service.daoGouGoodsDetail(params("goods_id", goodsId, "platform", platform)));
    }

    public Observable<DaoGouPddGoodsShareEntity> getPddShareLink(String goodsId, String platform) {
        // Same two keys as getPddGoodsDetail on the share path.
        return io(service.daoGouGoodsDetailShare(params("goods_id", goodsId, "platform", platform)));
    }

    /**
     * getPddShareLink with the poster image wanted, e.g. "share_img0".
     */
    public Observable<DaoGouPddGoodsShareEntity> getPddGoodsShare(String goodsId, String platform, String image) {
        // Same path and keys as getPddShareLink plus image.
        return io(service.daoGouGoodsDetailShare(params("goods_id", goodsId, "platform", platform, "image", image)));
    }

    /**
     * Whether the user may share affiliate goods: codes 1000 (retry) and 1001 (authorize PDD) fail.
     */
    public Observable<NomalEntity> getDaoGouStatus() {
        // Sends only the seeded uid; the 1000 and 1001 answers come back in the NomalEntity.
        return io(service.addUserRole(params()));
    }

    public Observable<DaoGouFindGoodsEntity> getDaoGouFindGoods(String goodsId) {
        // goodsId is the only caller field.
        return io(service.getFindGoods(params("goods_id", goodsId)));
    }

    public Observable<DaoGouMaterialCircleHandpickGoodsEntity> getHandpickGoods(int page, int tagId) {
        // page and tagId go as numbers.
        return io(service.getFeaturedGoods(params("page", page, "tag_id", tagId)));
    }

    public Observable<DaoGouMaterialCircleHandpickGoodsEntity> getCircleGoods(int page, int tagId) {
        // Same arguments and entity as getHandpickGoods, but a different path.
        return io(service.getMaterialGoods(params("page", page, "tag_id", tagId)));
    }

    public Observable<DaoGouMyEarningEntity> getDaoGouMyEarning(int type) {
        // type is an int here.
        return io(service.getTotalIncome(params("type", type)));
    }

    public Observable<DaoGouPlatformEarningsEntity> getDaoGouPlatformEarnings(String type) {
        // type is a String here, unlike getDaoGouMyEarning.
        return io(service.getPlatformEarnings(params("type", type)));
    }

    public Observable<DaoGouOrderListEntity> getDaoGouOrderList(int type, int page) {
        // type and page go as numbers.
        return io(service.getTeamBuyOrder(params("type", type, "page", page)));
    }

    /**
     * The friend screen passes its search word, its join-time order and its commission order
     * ("up"/"down") in the places of the first range fields; they go out under what they hold.
     */
    public Observable<DaoGouFriendEntity> getDaoGouFriendList(int friendLevel, String keyword, String regOrder,
                                                              String totalEarnBegin, String yongjinOrder,
                                                              String tradeBegin, String tradeEnd,
                                                              String consumeBegin, String consumeEnd,
                                                              String name, int page) {
        // friendLevel and page go as numbers; keyword, reg_order and yongjin_order as strings.
        return io(service.getDaoGouNewFriend(params("friend_level", friendLevel, "keyword", keyword,
                "reg_order", regOrder, "yongjin_order", yongjinOrder, "page", page)));
    }

    /**
     * The invite detail screen passes its tab's flag and the inviter's user id here.
     */
    public Observable<DaoGouInvitationFriendEntity> getDaoGouInvitationFriendList(String flag, String userId,
                                                                                  int page) {
        // userId is sent under user_id, next to the seeded uid, which stays in place because no
        // "uid" pair is given.
        return io(service.getInvitationFriend(params("flag", flag, "user_id", userId, "page", page)));
    }

    public Observable<DaoGouShareFriendEntity> getDaoGouShareFriend(String lat, String lng) {
        // lat and lng are strings.
        return io(service.getDaoGouShareFriend(params("lat", lat, "lng", lng)));
    }

    public Observable<DaoGouShareFriendEntity> getDaoGouShareLink(String lat, String lng, String tel) {
        // Same coordinates as getDaoGouShareFriend plus tel, on another path, decoded into the
        // same entity.
        return io(service.getDaoGouUserShare(params("lat", lat, "lng", lng, "tel", tel)));
    }

    public Observable<BalanceDetailEntity> getBalanceDetail(int page) {
        // page is the only caller field.
        return io(service.getBalance(params("page", page)));
    }

    public Observable<DaoGouWithdrawEntity> getDaoGouWithdraw(String act) {
        // act is the only caller field.
        return io(service.getWithdrawPageData(params("act", act)));
    }

    /**
     * act "band_alipay": saves the Alipay payee; code is the SMS code. 30001 means no Alipay yet.
     */
    public Observable<NomalEntity> saveWithdrawAccount(String act, String account, String name, String code) {
        // Shares its path with sendWithdrawCode; act tells them apart, and the mobile key is not
        // sent here.
        return io(service.handleWithdrawInfo(params("act", act, "account", account, "name", name, "code", code)));
    }

    /**
     * act "sendsms".
     */
    public Observable<NomalEntity> sendWithdrawCode(String act, String mobile) {
        // Only act and mobile go out, so no account or name keys are present.
        return io(service.handleWithdrawInfo(params("act", act, "mobile", mobile)));
    }

    /**
     * act "cash".
     */
    public Observable<NomalEntity> applyWithdraw(String act, String money, String code) {
        // money and code are strings.
        return io(service.submitWithdraw(params("act", act, "money", money, "code", code)));
    }

    public Observable<DaoGouDrawListEntity> getDrawList(String act, String status, int page) {
        // status is a String here.
        return io(service.getDrawList(params("act", act, "status", status, "page", page)));
    }

    /**
     * Binds an invitation code.
     */
    public Observable<NomalEntity> checkCode(String code) {
        // The invitation code is the only caller field.
        return io(service.promoter(params("code", code)));
    }

    public Observable<DaoGouPrivilegeEscalationEntity> getPrivilegeEscalation() {
        // Sends only the seeded uid.
        return io(service.getDaoGouLev(params()));
    }

    /**
     * act "shengji": upgrades the member level.
     */
    public Observable<NomalEntity> getDopostData(String act) {
        // act is the only caller field.
        return io(service.updateLev(params("act", act)));
    }

    // ---------------------------------------------------------------- cashier (comm.CashierActivity)

    /**
     * Pay info of an e-mall order (act is the cashier's dopost).
     */
    public Observable<AppCommPayInfoEntity> getPayInfo(String uid, int shopId, String orderId, String act) {
        // getPayInfo and getPayInfoByOrderId send identical keys; only the path differs.
        return io(service.getPayInfo(params("uid", uid, "shop_id", shopId, "order_id", orderId, "act", act)));
    }

    /**
     * Pay info of a store order.
     */
    public Observable<AppCommPayInfoEntity> getPayInfoByOrderId(String uid, int shopId, String orderId, String act) {
        // Same four keys as getPayInfo on another path.
        return io(service.getPayInfo3(params("uid", uid, "shop_id", shopId, "order_id", orderId, "act", act)));
    }

    /**
     * Creates a store order from the goods and the delivery address and answers its pay info.
     * mobile is the receiver's; an empty one means no address was chosen.
     */
    public Observable<AppCommPayInfoEntity> submitOrder(int shopId, String uid, String code, String act, String cid,
                                                        String gids, String gspecId, int num, String mobile,
                                                        String username, String province, String city, String area,
                                                        String address, String postscript, String delivery,
                                                        String postalCode, String orderSn) {
        // Eighteen caller fields; the uid argument replaces the seeded one, so the form holds
        // eighteen keys. Every one goes out even when empty, e.g. a blank province is sent as
        // province="".
        return io(service.getPayInfo2(params("shop_id", shopId, "uid", uid, "code", code, "act", act, "cid", cid,
                "gids", gids, "gspec_id", gspecId, "num", num, "mobile", mobile, "username", username,
                "province", province, "city", city, "area", area, "address", address, "postscript", postscript,
                "delivery", delivery, "postal_code", postalCode, "order_sn", orderSn)));
    }

    /**
     * Pay info of a door-service or rescue order.
     */
    public Observable<AppCommPayInfoEntity> getPayInfoByType(String uid, int eid, int shopId, String orderSn,
                                                             String act) {
        // eid and shopId go as numbers.
        return io(service.rescuePayInfo(params("uid", uid, "eid", eid, "shop_id", shopId, "order_sn", orderSn,
                "act", act)));
    }

    /**
     * Pay info of the first rent of a new rental (rentcar) order; extraId is the coupon.
     */
    public Observable<AppCommPayInfoEntity> getCouponPayInfo(String uid, int shopId, String orderSn, int payType,
                                                             String act, int extraId) {
        // getCouponPayInfo and getPayInfoDetail take the same six arguments and send the same
        // keys, differing only in path. extraId goes as extra_id.
        return io(service.createCreditOrder(params("uid", uid, "shop_id", shopId, "order_sn", orderSn,
                "pay_type", payType, "act", act, "extra_id", extraId)));
    }

    /**
     * Pay info of an overdue rental (rentcar) bill.
     */
    public Observable<AppCommPayInfoEntity> getPayInfoDetail(String uid, int shopId, String orderSn, int payType,
                                                             String act, int extraId) {
        // Same keys as getCouponPayInfo on the repayment path.
        return io(service.commitRepayment(params("uid", uid, "shop_id", shopId, "order_sn", orderSn,
                "pay_type", payType, "act", act, "extra_id", extraId)));
    }

    /**
     * Pay info of the insurance of a rental (rentcar) order (act "buyInsurance").
     */
    public Observable<AppCommPayInfoEntity> getInsurancePayInfo(String uid, int shopId, String orderSn, String act) {
        // No pay_type or extra_id key is sent.
        return io(service.getRentOrderPayInfo(params("uid", uid, "shop_id", shopId, "order_sn", orderSn,
                "act", act)));
    }

    /**
     * Pay info of one rental (rentcar) bill (act "zdPay").
     */
    public Observable<AppCommPayInfoEntity> getZdPayInfo(String uid, int shopId, String act, String orderSn,
                                                         int zdId, int extraId) {
        // zdId and extraId go as numbers.
        return io(service.getCreditRentPayAppInfo(params("uid", uid, "shop_id", shopId, "act", act,
                "order_sn", orderSn, "zd_id", zdId, "extra_id", extraId)));
    }

    /**
     * The WeChat (payType 1) or Alipay (2) parameters for paying orderSn; act is the cashier's
     * pay action, e.g. "emall_pay".
     */
    public Observable<AppCommPayParamEntity> getPayParamsByCode(String act, int payType, String orderSn) {
        // No uid argument, so the signed-in uid is used; payType goes as a number.
        return io(service.appPayCommon(params("act", act, "pay_type", payType, "order_sn", orderSn)));
    }

    /**
     * Pay parameters of a new goods-rental (mallrent) order.
     */
    public Observable<AppCommPayParamEntity> getPayParams(String uid, int shopId, String orderSn, int payType,
                                                          String act) {
        // uid, shop_id, order_sn, pay_type and act.
        return io(service.getOrderPayParam(params("uid", uid, "shop_id", shopId, "order_sn", orderSn,
                "pay_type", payType, "act", act)));
    }

    /**
     * Pay parameters of a goods-rental (mallrent) order bill.
     */
    public Observable<AppCommPayParamEntity> getPayParamsByType(String uid, int shopId, String orderSn, int payType,
                                                                String act) {
        // getSignedPayParams and getPayParamsWithFlag share this path and add step, then step and
        // flag.
        return io(service.goPayRest(params("uid", uid, "shop_id", shopId, "order_sn", orderSn,
                "pay_type", payType, "act", act)));
    }

    /**
     * As getPayParamsByType with a step (e.g. "pay") before the action.
     */
    public Observable<AppCommPayParamEntity> getSignedPayParams(String uid, int shopId, String orderSn, int payType,
                                                                String step, String act) {
        // Same path as getPayParamsByType with a step key added.
        return io(service.goPayRest(params("uid", uid, "shop_id", shopId, "order_sn", orderSn,
                "pay_type", payType, "step", step, "act", act)));
    }

    public Observable<AppCommPayParamEntity> getPayParamsWithFlag(String uid, int shopId, String orderSn, int payType,
                                                                  String step, int flag, String act) {
        // flag is an int sent along with step.
        return io(service.goPayRest(params("uid", uid, "shop_id", shopId, "order_sn", orderSn,
                "pay_type", payType, "step", step, "flag", flag, "act", act)));
    }

    /**
     * Pay parameters of a lease (mrent) order; they come under data.sign_data.
     */
    public Observable<AppCommPayParamEntity> getSignedPayParamsWithFlag(String uid, int shopId, String orderSn,
                                                                        int payType, String act, String step,
                                                                        int flag) {
        // Argument order is act, step, flag, unlike getPayParamsWithFlag's step, flag, act.
        // Swapping the two String arguments still compiles but sends each value under the other
        // key.
        return io(service.leaseTfPayInfo(params("uid", uid, "shop_id", shopId, "order_sn", orderSn,
                "pay_type", payType, "act", act, "step", step, "flag", flag)));
    }

    // ---------------------------------------------------------------- face and identity: rentcar/index/my, discern

    public Observable<FaceAuthEntity> faceAuth(String uid, int shopId, String image, String act, int pageType) {
        // image is a String and pageType an int.
        return io(service.getFaceAuth(params("uid", uid, "shop_id", shopId, "image", image, "act", act,
                "page_type", pageType)));
    }

    /**
     * video is Base64 of the liveness clip, ext its type ("mp4").
     */
    public Observable<NomalEntity> submitFaceInfo(String uid, int shopId, String video, String ext,
                                                  String faceAuthId, String act, int pageType) {
        // Shares the getMy path with submitAuthResult; act tells them apart.
        return io(service.getMy(params("uid", uid, "shop_id", shopId, "video", video, "ext", ext,
                "face_auth_id", faceAuthId, "act", act, "page_type", pageType)));
    }

    /**
     * Real-name data read from the ID card (act "auth").
     */
    public Observable<AuthEntity> submitIdentityAuth(String uid, int shopId, String name, String sex, String nation,
                                                     String idCard, String address, String issuingOffice,
                                                     String startDate, String endDate, String frontImgId,
                                                     String backImgId, String mobile, String act, int type) {
        // Fifteen caller fields; the ID card dates and issuing office are strings sent exactly as
        // given.
        return io(service.getMyState(params("uid", uid, "shop_id", shopId, "name", name, "sex", sex,
                "nation", nation, "id_card", idCard, "address", address, "issuing_office", issuingOffice,
                "start_date", startDate, "end_date", endDate, "front_img_id", frontImgId, "back_img_id", backImgId,
                "mobile", mobile, "act", act, "type", type)));
    }

    /**
     * act "add": mailing address and emergency contacts (JSON list of urgent_name, urgent_phone,
     * tag).
     */
    public Observable<NomalEntity> submitAuthResult(String act, String province, String city, String area,
                                                    String address, String contacts) {
        // No uid argument, so the signed-in uid goes out; contacts is a single String field.
        return io(service.getMy(params("act", act, "province", province, "city", city, "area", area,
                "address", address, "contacts", contacts)));
    }

    /**
     * Reads the uploaded ID-card image; side 1 is the front, 2 the back.
     */
    public Observable<OcrFaceEntity> ocrFace(String uid, int shopId, String imageId, int side, int flag) {
        // side and flag go as numbers.
        return io(service.ocrFaceAgain(params("uid", uid, "shop_id", shopId, "image_id", imageId, "side", side,
                "flag", flag)));
    }

    /**
     * act "sendsms" sends a code to mobile.
     */
    public Observable<NomalEntity> submitMobile(String act, String mobile) {
        // act and mobile only.
        return io(service.upMobile(params("act", act, "mobile", mobile)));
    }

    /**
     * act "sendsms" sends a code, act "save" changes the mobile with it.
     */
    public Observable<NomalEntity> verifyMobileCode(String act, String mobile, String code) {
        // Same act and mobile as submitMobile plus code, on a different path.
        return io(service.upMobile2(params("act", act, "mobile", mobile, "code", code)));
    }

    // ---------------------------------------------------------------- bank cards: rentcar/index/bank

    public Observable<LeaseMyBankListEntity> getLeaseMyBankList(String uid, int shopId, int page, String act) {
        // page goes as a number, act as a String.
        return io(service.leaseBankList(params("uid", uid, "shop_id", shopId, "page", page, "act", act)));
    }

    public Observable<YmzcBankListEntity> getBankList(String uid, int shopId, int sign, String act) {
        // sign is an int.
        return io(service.getBbankList(params("uid", uid, "shop_id", shopId, "sign", sign, "act", act)));
    }

    /**
     * act "editDefult" makes the card the default one, "delCard" removes it.
     */
    public Observable<NomalEntity> getBankBinding(String uid, int shopId, String act, int cardId) {
        // cardId goes as a number under card_id.
        return io(service.rentcarBand(params("uid", uid, "shop_id", shopId, "act", act, "card_id", cardId)));
    }

    /**
     * act "bdocr": reads the card number from the uploaded image.
     */
    public Observable<YmzcOcrBankEntity> getOcrBankInfo(String uid, int shopId, String imageId, String act) {
        // imageId is the id of an earlier upload.
        return io(service.saveOcrBank(params("uid", uid, "shop_id", shopId, "image_id", imageId, "act", act)));
    }

    /**
     * act "sendsms": the bank's SMS code for binding the card; the answer carries the sms id.
     */
    public Observable<YmzcBankCodeEntity> sendBankSms(String uid, int shopId, String act, String cardNo,
                                                      String mobile, String type) {
        // type is a String here.
        return io(service.recognandBank(params("uid", uid, "shop_id", shopId, "act", act, "card_no", cardNo,
                "mobile", mobile, "type", type)));
    }

    /**
     * act "add": binds the card with the SMS code.
     */
    public Observable<NomalEntity> addBank(String uid, int shopId, String act, String cardNo, String mobile,
                                           String smsId, String code, String type) {
        // Sends the same card_no, mobile and type keys as sendBankSms, plus sms_id and code.
        return io(service.saveBank(params("uid", uid, "shop_id", shopId, "act", act, "card_no", cardNo,
                "mobile", mobile, "sms_id", smsId, "code", code, "type", type)));
    }

    // ---------------------------------------------------------------- lease: mrent/*

    public Observable<LeaseIndexEntity> getLeaseIndex() {
        // Sends only the seeded uid.
        return io(service.leaseIndex(params()));
    }

    /**
     * act "get_specs" prices the chosen specs and rent cycle.
     */
    public Observable<LeaseGoodsDetailEntity> getLeaseGoodsDetail(String goodsId, String specIds, String cycleId,
                                                                  String act) {
        // specIds and cycleId are strings.
        return io(service.leaseGoodsDetail(params("goods_id", goodsId, "spec_ids", specIds, "cycle_id", cycleId,
                "act", act)));
    }

    public Observable<LeaseMyOrderListEntity> getLeaseMyOrderList(int page) {
        // page is the only caller field.
        return io(service.leaseMyOrderList(params("page", page)));
    }

    public Observable<LeaseMyOrderInfoEntity> getLeaseMyOrderInfo(String orderSn) {
        // orderSn is the only caller field.
        return io(service.leaseOrderDetailInfo(params("order_sn", orderSn)));
    }

    /**
     * act "order_log".
     */
    public Observable<LeaseMyOrderLogEntity> getLeaseMyOrderLog(String orderSn, String act) {
        // order_sn and act only.
        return io(service.leaseMyOrderInfo(params("order_sn", orderSn, "act", act)));
    }

    /**
     * act "cancel_order", "order_qxtz" or "order_qxtd": withdraws the order or a pending request.
     */
    public Observable<NomalEntity> markLeaseOrder(String orderSn, String act) {
        // One call covers all three withdrawals; act picks which.
        return io(service.leaseOrderDetail(params("order_sn", orderSn, "act", act)));
    }

    /**
     * step "xt_init" checks whether the order may be renewed (act "xuzu") or returned ("tuizu").
     */
    public Observable<LeaseTuiXuCheckEntity> getTuiXuCheck(String orderSn, String step, String act) {
        // step and act are both forwarded unchanged.
        return io(service.leaseOrderTuiXuCheck(params("order_sn", orderSn, "step", step, "act", act)));
    }

    /**
     * act "zd_list".
     */
    public Observable<LeasePayLogEntity> getLeasePayLog(String orderSn, String act) {
        // order_sn and act only.
        return io(service.leasePayLog(params("order_sn", orderSn, "act", act)));
    }

    /**
     * act "order_sqtd": the cancel reasons.
     */
    public Observable<LeaseApplyCancelEntity> getOrderCancelInfo(String orderSn, String act, String step) {
        // step is sent even though the act fixes the list.
        return io(service.leaseOrderCacelInfo(params("order_sn", orderSn, "act", act, "step", step)));
    }

    /**
     * act "order_sqtd", step "tijiao": asks to cancel the order.
     */
    public Observable<NomalEntity> submitOrderCancel(String orderSn, String act, String step, String reasonId,
                                                     String remark) {
        // reasonId is a String here.
        return io(service.leaseOrderTuiXuOpt(params("order_sn", orderSn, "act", act, "step", step,
                "reason_id", reasonId, "remark", remark)));
    }

    /**
     * act "order_sqtz": what returning the goods costs.
     */
    public Observable<LeaseExitRentMsgEntity> getExitRentInfo(String uid, int shopId, String orderSn, String act) {
        // The caller's uid and shop go with the order.
        return io(service.leaseExitRentMsg(params("uid", uid, "shop_id", shopId, "order_sn", orderSn, "act", act)));
    }

    /**
     * act "order_sqtz", step "tijiao": asks to return the goods.
     */
    public Observable<NomalEntity> applyExitRent(String uid, int shopId, String orderSn, String step, int isYq,
                                                 String act) {
        // Same path as submitOrderCancel; is_yq is sent instead of reason_id and remark.
        return io(service.leaseOrderTuiXuOpt(params("uid", uid, "shop_id", shopId, "order_sn", orderSn,
                "step", step, "is_yq", isYq, "act", act)));
    }

    /**
     * act "xuzu": the renewal periods.
     */
    public Observable<LeaseRenewalEntity> getLeaseRenewal(String act, String orderSn, String step) {
        // act, order_sn and step.
        return io(service.leaseOrderRenewalInfo(params("act", act, "order_sn", orderSn, "step", step)));
    }

    /**
     * step "get_payment_list": the ways to pay the renewal period dateId.
     */
    public Observable<LeaseRenewalPayTypeEntity> getRenewalPayTypes(String act, String orderSn, String step,
                                                                   int dateId) {
        // dateId goes as a number.
        return io(service.leaseOrderGetPayType(params("act", act, "order_sn", orderSn, "step", step,
                "date_id", dateId)));
    }

    /**
     * step "pay": pays the renewal; the answer is read as a map (data.sign_data, or loan status).
     */
    public Observable<Object> getRenewalPayParam(String act, String orderSn, String step, int dateId, int paymentId,
                                                 String installment) {
        // dateId and paymentId are ints, installment a String.
        return io(service.leaseOrderOptData(params("act", act, "order_sn", orderSn, "step", step,
                "date_id", dateId, "payment_id", paymentId, "installment", installment)));
    }

    /**
     * step "loansearch".
     */
    public Observable<LeaseLoanStatusEntity> getLoanStatus(String act, String orderSn, String step, int auditId) {
        // auditId goes as a number.
        return io(service.leaseOrderLoanStatus(params("act", act, "order_sn", orderSn, "step", step,
                "audit_id", auditId)));
    }

    /**
     * Loans: act "mydk" (my loan), "info" (one receipt), "list" or "hk_history" (the repayments
     * of one loan).
     */
    public Observable<Object> submitReceipt(String act, String id) {
        // id is a String sent under id.
        return io(service.leaseJxBank(params("act", act, "id", id)));
    }

    /**
     * The signed-in user's lease account; the mobile is read from data.mobile.
     */
    public Observable<Object> getCartSummary() {
        // Sends only the seeded uid; the answer is untyped.
        return io(service.leaseMy(params()));
    }

    /**
     * act "info".
     */
    public Observable<LeaseShopEntity> getLeaseShop(String act) {
        // act is the only caller field.
        return io(service.leaseShopInfos(params("act", act)));
    }

    /**
     * act "comment_list"; type is the comment tab.
     */
    public Observable<LeaseShopCommentEntity> getLeaseShopComment(String act, int type, int page) {
        // type and page go as numbers.
        return io(service.leaseShopComment(params("act", act, "type", type, "page", page)));
    }

    /**
     * act "comment_like", "comment_dislike" or "comment_reply" (content); read as a map.
     */
    public Observable<Object> submitCommentAction(String act, String commentId, String content, float score,
                                                  String images, String tags) {
        // score is a float and goes out with every act; images and tags are sent even for a like.
        return io(service.leaseShopInfo(params("act", act, "comment_id", commentId, "content", content,
                "score", score, "images", images, "tags", tags)));
    }

    /**
     * An agreement's url: alias (or file index) for the order.
     */
    public Observable<LeaseAgreeEntity> getLeaseAgreement(String alias, String orderSn, String dateId, String planId,
                                                          String orderId, String fileIndex) {
        // All six are strings, so unused ones arrive as "".
        return io(service.leaseAgree(params("alias", alias, "order_sn", orderSn, "date_id", dateId,
                "plan_id", planId, "order_id", orderId, "file_index", fileIndex)));
    }

    /**
     * act "info": the goods, shop and money shown before a lease order is placed.
     */
    public Observable<LeaseCreateOrderInfo> getLeaseOrderInfo(String goodsId, String specIds, String cycleId,
                                                              String act) {
        // Same four keys as getLeaseGoodsDetail, on the order path.
        return io(service.leaseOrderLInfo(params("goods_id", goodsId, "spec_ids", specIds, "cycle_id", cycleId,
                "act", act)));
    }

    /**
     * act "xd": places the order; isZmxy 1 asks for the deposit to be waived by credit, payType 1
     * (WeChat) or 2 (Alipay) is how the deposit will be paid. The answer carries the order_sn.
     */
    public Observable<LeaseCreateOrderXdEntity> createLeaseOrder(String goodsId, String specIds, String cycleId,
                                                                 int isZmxy, int payType, String remark, String act) {
        // isZmxy and payType go as numbers.
        return io(service.leaseOrderL(params("goods_id", goodsId, "spec_ids", specIds, "cycle_id", cycleId,
                "is_zmxy", isZmxy, "pay_type", payType, "remark", remark, "act", act)));
    }

    /**
     * act "pay_yajin": the deposit's payment parameters, data.sign_data.
     */
    public Observable<LeaseCreateOrderPayDepositEntity> payLeaseDeposit(String orderSn, int payType, String act) {
        // payType is an int.
        return io(service.leaseOrderPayDeposit(params("order_sn", orderSn, "pay_type", payType, "act", act)));
    }

    /**
     * act "zujin_info": the rent, the loan amount and the payment list of a new order.
     */
    public Observable<LeaseCreateOrderRentInfoEntity> getLeaseRentInfo(String goodsId, String orderSn, String act) {
        // goodsId and orderSn are strings.
        return io(service.leaseOrderRentInfo(params("goods_id", goodsId, "order_sn", orderSn, "act", act)));
    }

    /**
     * act "pay_zujin": pays the rent; read as a map (data.sign_data).
     */
    public Observable<Object> payLeaseRent(String goodsId, String orderSn, int paymentId, String installment,
                                           String act) {
        // paymentId is an int, installment a String.
        return io(service.leaseOpt(params("goods_id", goodsId, "order_sn", orderSn, "payment_id", paymentId,
                "installment", installment, "act", act)));
    }

    /**
     * act "pay_zujin" with payment_id 5: applies for a rent loan; the answer is the loan state.
     */
    public Observable<LeaseLoanStatusEntity> applyLeaseLoan(String goodsId, String orderSn, int paymentId,
                                                            String installment, String act) {
        // Same path as getLoanStatus, but with goods and payment keys instead of step and
        // audit_id.
        return io(service.leaseOrderLoanStatus(params("goods_id", goodsId, "order_sn", orderSn,
                "payment_id", paymentId, "installment", installment, "act", act)));
    }

    /**
     * act "jx_pay_info": what is due and the bound bank card; isRenew 1 for a renewal.
     */
    public Observable<LeaseBankPayEntity> getLeaseBankPay(String orderSn, int isRenew, int isPaid, String act) {
        // isRenew and isPaid are sent under the keys is_xuzu and is_zhifu.
        return io(service.leaseOrderBankPay(params("order_sn", orderSn, "is_xuzu", isRenew, "is_zhifu", isPaid,
                "act", act)));
    }

    /**
     * act "jx_pay": pays by bank card with the SMS code sent for smsId.
     */
    public Observable<NomalEntity> payLeaseByBank(String orderSn, String act, String smsId, String code, int isRenew,
                                                  int isPaid) {
        // Uses the same is_xuzu and is_zhifu keys as getLeaseBankPay.
        return io(service.leaseOrderOpt(params("order_sn", orderSn, "act", act, "sms_id", smsId, "code", code,
                "is_xuzu", isRenew, "is_zhifu", isPaid)));
    }

    /**
     * act "tousu": a complaint about the shop; images are uploaded image ids joined with commas.
     */
    public Observable<NomalEntity> submitLeaseComplaint(String act, String content, String remark, String images) {
        // content, remark and images are strings.
        return io(service.leaseShopDoComment(params("act", act, "content", content, "remark", remark,
                "images", images)));
    }

    /**
     * act "comment_add_save": comments on an order; images are uploaded image ids joined with commas.
     */
    public Observable<NomalEntity> submitLeaseComment(String act, float score, String content, String images,
                                                      String orderSn) {
        // Shares its path with submitLeaseComplaint; act tells them apart. score goes as a float.
        return io(service.leaseShopDoComment(params("act", act, "score", score, "content", content,
                "images", images, "order_sn", orderSn)));
    }

    // ---------------------------------------------------------------- car rental: rentcar/*

    public Observable<IndexRentEntity> getIndexRent(String uid, int shopId, int page) {
        // shopId and page go as numbers.
        return io(service.getRentcarIndex(params("uid", uid, "shop_id", shopId, "page", page)));
    }

    public Observable<IndexRentMyEntity> getIndexRentMy(String uid, int shopId, String act) {
        // act is forwarded as given.
        return io(service.getMyIndex(params("uid", uid, "shop_id", shopId, "act", act)));
    }

    /**
     * act "account".
     */
    public Observable<YmzcAccountInfoEntity> getAccountInfo(String uid, int shopId, String act) {
        // uid, shop_id and act.
        return io(service.getMyInfo(params("uid", uid, "shop_id", shopId, "act", act)));
    }

    public Observable<RentInfoEntity> getRentInfo(String mobile, int uid, int packageId) {
        // uid is an int here; as a pair it replaces the seeded uid with this Integer.
        return io(service.getGoodsInfo(params("mobile", mobile, "uid", uid, "package_id", packageId)));
    }

    /**
     * Whether the user may rent the package (audit state), before ordering.
     */
    public Observable<RentInfoVeriEntity> getRentVeri(String mobile, int uid, int packageId, int leaseType,
                                                      String extId) {
        // Same mobile, uid and package_id as getRentInfo plus lease_type and ext_id.
        return io(service.nextStep(params("mobile", mobile, "uid", uid, "package_id", packageId,
                "lease_type", leaseType, "ext_id", extId)));
    }

    public Observable<ReadArgumentEntity> getReadArgument(String uid, int shopId, int packageId, int leaseType,
                                                          String extId) {
        // extId is a String, the others ints apart from uid.
        return io(service.getReadArgument(params("uid", uid, "shop_id", shopId, "package_id", packageId,
                "lease_type", leaseType, "ext_id", extId)));
    }

    /**
     * act "info": the order page of the package.
     */
    public Observable<CreateNewLeaseOrderEntity> createNewLeaseOrder(String uid, int shopId, int packageId,
                                                                     int leaseType, String act, String extId) {
        // act selects the page; the other keys match getReadArgument.
        return io(service.createLeaseOrder(params("uid", uid, "shop_id", shopId, "package_id", packageId,
                "lease_type", leaseType, "act", act, "ext_id", extId)));
    }

    /**
     * act "xd": places the order.
     */
    public Observable<CreateOrderMsgEntity> createOrderMsg(String uid, int shopId, int packageId, int leaseType,
                                                           String act, String extId) {
        // Same keys as createNewLeaseOrder on the order path.
        return io(service.createOrderMsg(params("uid", uid, "shop_id", shopId, "package_id", packageId,
                "lease_type", leaseType, "act", act, "ext_id", extId)));
    }

    /**
     * act "getfile": the package's agreement.
     */
    public Observable<ArgumentEntity> getArgumentByType(String uid, int shopId, int packageId, int leaseType,
                                                        String act) {
        // One of three calls on the getDeal path, each sending a different key set.
        return io(service.getDeal(params("uid", uid, "shop_id", shopId, "package_id", packageId,
                "lease_type", leaseType, "act", act)));
    }

    /**
     * act "getfile": one of the package's agreement files.
     */
    public Observable<ArgumentEntity> getFileArgument(String uid, int shopId, int packageId, int leaseType,
                                                      String fileIndex, String act) {
        // fileIndex is a String sent under file_index.
        return io(service.getDealArgument(params("uid", uid, "shop_id", shopId, "package_id", packageId,
                "lease_type", leaseType, "file_index", fileIndex, "act", act)));
    }

    /**
     * An agreement by alias (e.g. "shixin").
     */
    public Observable<ArgumentEntity> getArgumentByAlias(String uid, int userType, String alias, String extId,
                                                         String packageId, String orderSn) {
        // userType is an int and packageId a String here, unlike the int packageId of
        // getArgumentByType.
        return io(service.getDeal(params("uid", uid, "user_type", userType, "alias", alias, "ext_id", extId,
                "package_id", packageId, "order_sn", orderSn)));
    }

    /**
     * An agreement by alias, e.g. "daikou-sign" (direct debit).
     */
    public Observable<ArgumentEntity> getArgument(String uid, int shopId, String alias) {
        // uid, shop_id and alias only.
        return io(service.getDeal(params("uid", uid, "shop_id", shopId, "alias", alias)));
    }

    /**
     * act "list".
     */
    public Observable<YmzcMyContactEntity> getYmzcMyContact(String uid, int shopId, String act) {
        // act is forwarded as given.
        return io(service.getMyUrgentContact(params("uid", uid, "shop_id", shopId, "act", act)));
    }

    /**
     * act "del".
     */
    public Observable<NomalEntity> deleteRemark(String uid, int shopId, String act, int urgentId) {
        // urgentId goes as a number.
        return io(service.myUrgentContactSend(params("uid", uid, "shop_id", shopId, "act", act,
                "urgent_id", urgentId)));
    }

    /**
     * act "add": contacts is a JSON list of the emergency contacts.
     */
    public Observable<NomalEntity> saveJson(String uid, int shopId, String act, String contacts) {
        // Same path as deleteRemark; contacts replaces urgent_id.
        return io(service.myUrgentContactSend(params("uid", uid, "shop_id", shopId, "act", act, "contacts", contacts)));
    }

    public Observable<MyOrderListEntity> getMyOrderList(String uid, int shopId, int page) {
        // shopId and page go as numbers.
        return io(service.getorderList(params("uid", uid, "shop_id", shopId, "page", page)));
    }

    public Observable<YmzcOrderInfoEntity> getYmzcOrderInfo(String uid, int shopId, String orderSn) {
        // orderSn is a String.
        return io(service.getRentOrderInfo(params("uid", uid, "shop_id", shopId, "order_sn", orderSn)));
    }

    /**
     * act "jieshu": the settlement of the order.
     */
    public Observable<YmzcJieShuEntity> getSettlementInfo(String uid, int shopId, String act, String orderSn) {
        // act and order_sn with the caller's uid and shop.
        return io(service.getJieShuInfo(params("uid", uid, "shop_id", shopId, "act", act, "order_sn", orderSn)));
    }

    /**
     * act "jieshu": the end-of-lease page.
     */
    public Observable<YmzcApplyEndLeaseEntity> applyEndLease(String uid, int shopId, String act, String orderSn) {
        // Same four keys as getSettlementInfo on another path.
        return io(service.applyEndLease(params("uid", uid, "shop_id", shopId, "act", act, "order_sn", orderSn)));
    }

    /**
     * act "tuizu": ends the lease for the chosen reason.
     */
    public Observable<NomalEntity> submitRemark(String uid, int shopId, String act, String orderSn, int reasonId) {
        // reasonId goes as a number; the path is shared with verifyCode and verifyCodeRent.
        return io(service.orderUserOrderOpt(params("uid", uid, "shop_id", shopId, "act", act, "order_sn", orderSn,
                "reason_id", reasonId)));
    }

    /**
     * act "cancel": withdraws the return request.
     */
    public Observable<NomalEntity> cancelOrder(String uid, int shopId, String act, String orderSn) {
        // Shares its path with submitAlipayAccount; act tells them apart.
        return io(service.orderCancle(params("uid", uid, "shop_id", shopId, "act", act, "order_sn", orderSn)));
    }

    /**
     * act "refund": the cancel page of the order.
     */
    public Observable<RentCarApplyCancelDetailEntity> getMyOrderDetail(String uid, int shopId, String act,
                                                                       String orderSn) {
        // The four-argument overload; the three-argument getMyOrderDetail earlier serves store
        // orders.
        return io(service.getApplyCancleDetail(params("uid", uid, "shop_id", shopId, "act", act, "order_sn", orderSn)));
    }

    /**
     * act "refund_save": cancels the order, refunding to the Alipay account.
     */
    public Observable<NomalEntity> submitAlipayAccount(String uid, int shopId, String act, String orderSn,
                                                       String reason, String alipayName, String alipayAccount) {
        // reason and both Alipay fields are strings sent as given.
        return io(service.orderCancle(params("uid", uid, "shop_id", shopId, "act", act, "order_sn", orderSn,
                "reason", reason, "alipay_name", alipayName, "alipay_account", alipayAccount)));
    }

    /**
     * act "delivery_show".
     */
    public Observable<YmzcDeliveryDetailEntity> getDeliveryDetail(String uid, int shopId, String act, String orderSn) {
        // act and order_sn with the caller's uid and shop.
        return io(service.getDeliveryDetail(params("uid", uid, "shop_id", shopId, "act", act, "order_sn", orderSn)));
    }

    /**
     * act "listzujin": the rent bills.
     */
    public Observable<YmzcRentListEntity> getRentList(String uid, int shopId, String act, String orderSn) {
        // Same four keys as getDeliveryDetail.
        return io(service.getRentList(params("uid", uid, "shop_id", shopId, "act", act, "order_sn", orderSn)));
    }

    /**
     * act "zujininfo": one rent bill.
     */
    public Observable<YmzcRentDetailEntity> getYmzcRentDetail(String uid, int shopId, String act, String orderSn,
                                                              int rentId) {
        // rentId goes as a number under rent_id.
        return io(service.getRentDetail(params("uid", uid, "shop_id", shopId, "act", act, "order_sn", orderSn,
                "rent_id", rentId)));
    }

    /**
     * act "xyinfo": paying one rent bill.
     */
    public Observable<YmzcCreditRentPayInfo> getCreditRentPay(String uid, int shopId, String act, String orderSn,
                                                              int rentId, int rentType) {
        // rentId and rentType go as numbers.
        return io(service.getCreditRentPayInfo(params("uid", uid, "shop_id", shopId, "act", act, "order_sn", orderSn,
                "rent_id", rentId, "rent_type", rentType)));
    }

    /**
     * act "comment".
     */
    public Observable<YmzcMyOrderAppraiseEntity> getMyOrderAppraise(String uid, int shopId, String act,
                                                                    String orderSn) {
        // act and order_sn with the caller's uid and shop.
        return io(service.getMyOrderAppraise(params("uid", uid, "shop_id", shopId, "act", act, "order_sn", orderSn)));
    }

    /**
     * act "tj_comment": the review of the shop, the goods and the app, with stars and image ids.
     */
    public Observable<NomalEntity> submitComments(String uid, int shopId, String act, String orderSn,
                                                  String shopContent, String goodsContent, String appContent,
                                                  int shopStar, int goodsStar, int appStar, int serviceStar,
                                                  int anonymous, String shopImages, String goodsImages,
                                                  String appImages) {
        // Fifteen keys in all; every star value and anonymous go as ints, the image lists as
        // strings.
        return io(service.myOrderAppraiseOpt(params("uid", uid, "shop_id", shopId, "act", act, "order_sn", orderSn,
                "shop_content", shopContent, "goods_content", goodsContent, "app_content", appContent,
                "shop_star", shopStar, "goods_star", goodsStar, "app_star", appStar, "service_star", serviceStar,
                "anonymous", anonymous, "shop_images", shopImages, "goods_images", goodsImages,
                "app_images", appImages)));
    }

    /**
     * act "pay": pays the order by bank card with the SMS code.
     */
    public Observable<NomalEntity> verifyCode(String uid, int shopId, String act, String orderSn, String smsId,
                                              String code) {
        // smsId and code are strings.
        return io(service.orderUserOrderOpt(params("uid", uid, "shop_id", shopId, "act", act, "order_sn", orderSn,
                "sms_id", smsId, "code", code)));
    }

    /**
     * act "zdPay": pays one rent bill by bank card with the SMS code.
     */
    public Observable<NomalEntity> verifyCodeRent(String uid, int shopId, String act, String orderSn, String smsId,
                                                  String code, int zdId, int rentType) {
        // Same path as verifyCode, with zd_id and rent_type added as numbers.
        return io(service.orderUserOrderOpt(params("uid", uid, "shop_id", shopId, "act", act, "order_sn", orderSn,
                "sms_id", smsId, "code", code, "zd_id", zdId, "rent_type", rentType)));
    }

    // ---------------------------------------------------------------- goods rental: mallrent/*

    public Observable<YmzcIndexEntity> getYmzcIndex(String uid, int shopId) {
        // uid and shop_id only.
        return io(service.mallRentIndex(params("uid", uid, "shop_id", shopId)));
    }

    public Observable<YmzwProductInfoEntity> getProductDetail(String uid, int shopId, int goodsId) {
        // goodsId goes as a number; getProductInfo below uses the same path with specs added.
        return io(service.getGoodsinfo(params("uid", uid, "shop_id", shopId, "goods_id", goodsId)));
    }

    /**
     * act "get_specs": the goods priced for the chosen specs and rent cycle.
     */
    public Observable<YmzwProductInfoEntity> getProductInfo(String uid, int shopId, int goodsId, String specIds,
                                                            int cycleId, String act) {
        // Overloads the four-argument getProductInfo; Java picks this one for six arguments
        // starting with a String uid. cycleId is an int here.
        return io(service.getGoodsinfo(params("uid", uid, "shop_id", shopId, "goods_id", goodsId,
                "spec_ids", specIds, "cycle_id", cycleId, "act", act)));
    }

    /**
     * Whether the user may rent the goods; code 10001 asks for real-name certification.
     */
    public Observable<NomalEntity> operateOrderById(String uid, int shopId, int goodsId) {
        // goodsId goes as a number; the 10001 answer is read by the caller.
        return io(service.nextStepRest(params("uid", uid, "shop_id", shopId, "goods_id", goodsId)));
    }

    /**
     * act "getdata".
     */
    public Observable<CreditCertificationEntity> getCreditCertification(String uid, int shopId, String act) {
        // act is forwarded as given.
        return io(service.attestation(params("uid", uid, "shop_id", shopId, "act", act)));
    }

    /**
     * act "xd": places the order.
     */
    public Observable<CreateYmzcOrderBean> getCreateYmzcOrderBean(String uid, int shopId, int goodsId, int cycleId,
                                                                  String specIds, String act) {
        // cycleId is an int and specIds a String.
        return io(service.getMallRentCreateOrder(params("uid", uid, "shop_id", shopId, "goods_id", goodsId,
                "cycle_id", cycleId, "spec_ids", specIds, "act", act)));
    }

    /**
     * act "info": the order page.
     */
    public Observable<CreateYmzcOrderEntity> createYmzcOrder(String uid, int shopId, int goodsId, int cycleId,
                                                             String specIds, String act) {
        // Same keys as getCreateYmzcOrderBean on another path.
        return io(service.getMallRentCreateOrderV2(params("uid", uid, "shop_id", shopId, "goods_id", goodsId,
                "cycle_id", cycleId, "spec_ids", specIds, "act", act)));
    }

    /**
     * act "zulintip": the rental notes.
     */
    public Observable<CreateYmzcOrderKnow> getCreateYmzcOrderKnow(String uid, int shopId, int goodsId, String act) {
        // goodsId and act only, with the caller's uid and shop.
        return io(service.getMallRentCreateOrderMsg(params("uid", uid, "shop_id", shopId, "goods_id", goodsId,
                "act", act)));
    }

    public Observable<YmzwOrderListEntity> getOrderList(String uid, int shopId, int page) {
        // page goes as a number.
        return io(service.mallRentOrderList(params("uid", uid, "shop_id", shopId, "page", page)));
    }

    public Observable<YmzwOrderInfoEntity> getOrderInfo(String uid, int shopId, String orderSn) {
        // orderSn is a String.
        return io(service.mallRentOrderInfo(params("uid", uid, "shop_id", shopId, "order_sn", orderSn)));
    }

    /**
     * act "order_log" or "close_order".
     */
    public Observable<YmzwOrderInfoLogEntity> getOrderInfoLog(String uid, int shopId, String orderSn, String act) {
        // One call serves both acts.
        return io(service.mallRentOrderInfoLog(params("uid", uid, "shop_id", shopId, "order_sn", orderSn, "act", act)));
    }

    /**
     * act "zd_list".
     */
    public Observable<PayLogEntity> getPayLog(String uid, int shopId, String orderSn, String act) {
        // order_sn and act.
        return io(service.payLogRest(params("uid", uid, "shop_id", shopId, "order_sn", orderSn, "act", act)));
    }

    /**
     * act "order_sqtd".
     */
    public Observable<RetreatReasonEntity> getRetreatReasons(String uid, int shopId, String orderSn, String act) {
        // order_sn and act.
        return io(service.getretreadReason(params("uid", uid, "shop_id", shopId, "order_sn", orderSn, "act", act)));
    }

    /**
     * act "order_sqtd", step "tijiao": asks to cancel the order.
     */
    public Observable<NomalEntity> applyRetreatOrder(String uid, int shopId, String orderSn, String step,
                                                     int reasonId, String content, String act) {
        // reasonId is an int here and content a String.
        return io(service.operateRestOrder(params("uid", uid, "shop_id", shopId, "order_sn", orderSn, "step", step,
                "reason_id", reasonId, "content", content, "act", act)));
    }

    /**
     * act "order_sqtz".
     */
    public Observable<ExitRentMsgEntity> getExitRentMsg(String uid, int shopId, String orderSn, String act) {
        // order_sn and act.
        return io(service.getExitRentMsg(params("uid", uid, "shop_id", shopId, "order_sn", orderSn, "act", act)));
    }

    /**
     * act "order_sqtz", step "tijiao": asks to return the goods.
     */
    public Observable<NomalEntity> submitExitRent(String uid, int shopId, String orderSn, String step, int isYq,
                                                  String act) {
        // isYq goes as a number under is_yq.
        return io(service.restOrderOpt(params("uid", uid, "shop_id", shopId, "order_sn", orderSn, "step", step,
                "is_yq", isYq, "act", act)));
    }

    /**
     * act "xuzu".
     */
    public Observable<RenewalMsgEntity> getRenewalMsg(String uid, int shopId, String orderSn, String act) {
        // order_sn and act.
        return io(service.getrenewalMsg(params("uid", uid, "shop_id", shopId, "order_sn", orderSn, "act", act)));
    }

    /**
     * act "xuzu", step "create_zd": creates the bill for renewal period dateId.
     */
    public Observable<CreateRenewalEntity> createRenewal(String uid, int shopId, String orderSn, String step,
                                                         int dateId, String act) {
        // dateId goes as a number.
        return io(service.createRenewalRest(params("uid", uid, "shop_id", shopId, "order_sn", orderSn, "step", step,
                "date_id", dateId, "act", act)));
    }

    // ---------------------------------------------------------------- warranty cards: warranty/index

    /**
     * act "list": the user's cards from page; act "cancel" first withdraws card id.
     */
    public Observable<WarrCardEntity> getWarrCard(String uid, String act, int id, int page) {
        // id and page are sent with both acts.
        return io(service.getWarrantyCard(params("uid", uid, "act", act, "id", id, "page", page)));
    }

    /**
     * act "getdept": the shop with this id.
     */
    public Observable<ShopMsgEntity> getWarrShopMsg(String uid, String act, String shopId) {
        // shopId is a String here.
        return io(service.getShopMsg(params("uid", uid, "act", act, "shop_id", shopId)));
    }

    /**
     * act "getrule": the appliance model, its warranty terms and the codes that go with qrcode.
     */
    public Observable<CodeRuleEntity> getWarrCodeRule(String uid, String act, String shopId, String qrcode) {
        // qrcode is a String sent as given.
        return io(service.getCardRule(params("uid", uid, "act", act, "shop_id", shopId, "qrcode", qrcode)));
    }

    /**
     * act "manager": registers a card; images are uploaded image ids joined with commas, qrcodeList
     * the JSON array of codes ({qrcode, is_selected, id}).
     */
    public Observable<NomalEntity> submitWarrCard(String uid, String images, String act, String shopId,
                                                  String buyTime, String qrcode, String qrcodeList) {
        // buyTime is a String; qrcodeList is a single String field holding the JSON.
        return io(service.applyWarrantyCard(params("uid", uid, "images", images, "act", act, "shop_id", shopId,
                "buy_time", buyTime, "qrcode", qrcode, "qrcode_list", qrcodeList)));
    }

    /**
     * act "info": one card.
     */
    public Observable<WarrCardInfoEntity> getWarrCardInfo(String act, String uid, int cardId) {
        // The card id goes under the plain key "id".
        return io(service.getWarrantyCardInfo(params("act", act, "uid", uid, "id", cardId)));
    }

    /**
     * type "shouhou", no act: the store and the codes for an after-sales request on card id.
     */
    public Observable<WarrCardApplyServiceEntity> getWarrApplyService(String uid, String type, int id) {
        // id goes as a number.
        return io(service.getWarrantyApplyService(params("uid", uid, "type", type, "id", id)));
    }

    /**
     * act "save", type "shouhou": asks for after-sales service on card id.
     */
    public Observable<NomalEntity> applyWarrService(String uid, String type, int id, String act, String reason,
                                                    String images) {
        // Same path as submitWarrCard; type and reason are sent here instead of the shop, time and
        // code keys.
        return io(service.applyWarrantyCard(params("uid", uid, "type", type, "id", id, "act", act,
                "reason", reason, "images", images)));
    }

    // ---------------------------------------------------------------- door service and rescue: rescue/indexc

    public Observable<DoorUserInfoEntity> getDoorUserInfo(String uid, int eid, int shopId) {
        // eid and shopId go as numbers.
        return io(service.getDoorIndex(params("uid", uid, "eid", eid, "shop_id", shopId)));
    }

    public Observable<DoorOrderEntity> getDoorOrder(String uid, int eid, int did, int page) {
        // eid, did and page go as numbers.
        return io(service.getDoorOrderList(params("uid", uid, "eid", eid, "did", did, "page", page)));
    }

    public Observable<DoorServiceInfoEntity> getDoorServiceInfo(String uid, int eid, int cid, String orderSn) {
        // cid is an int, orderSn a String.
        return io(service.getDoorOrderInfo(params("uid", uid, "eid", eid, "cid", cid, "order_sn", orderSn)));
    }

    public Observable<CancelReasonEntity> getCancelReasons(String uid, int eid, int cid, String orderSn) {
        // Same four keys as getDoorServiceInfo on another path.
        return io(service.getCancelReason(params("uid", uid, "eid", eid, "cid", cid, "order_sn", orderSn)));
    }

    /**
     * act "save": cancels the order for reason.
     */
    public Observable<NomalEntity> cancelService(String uid, int eid, int cid, String orderSn, String act,
                                                 String reason) {
        // reason is a String sent as given.
        return io(service.cancelRescueOrder(params("uid", uid, "eid", eid, "cid", cid, "order_sn", orderSn,
                "act", act, "reason", reason)));
    }

    public Observable<NomalEntity> scoreService(String uid, int eid, int cid, String orderSn, int score) {
        // score goes as a number.
        return io(service.appraiseRescueOrder(params("uid", uid, "eid", eid, "cid", cid, "order_sn", orderSn,
                "score", score)));
    }

    /**
     * Requests a technician to the given place; voiceUrl is the uploaded voice note, if any.
     */
    public Observable<DoServiceEntity> getEmergencyOrder(String uid, int eid, int shopId, String lng, String lat,
                                                         String voiceUrl, String address) {
        // lng and lat are strings; a missing voice note is sent as voice_url="".
        return io(service.getDoService(params("uid", uid, "eid", eid, "shop_id", shopId, "lng", lng, "lat", lat,
                "voice_url", voiceUrl, "address", address)));
    }

    public Observable<RescueIndexEntity> getRescueIndex(String lat, String lng, int page) {
        // lat and lng are strings.
        return io(service.getRescueIndex(params("lat", lat, "lng", lng, "page", page)));
    }

    public Observable<RescueMyEntity> getRescueMy() {
        // Sends only the seeded uid.
        return io(service.getRescueMy(params()));
    }

    public Observable<RescueOrderListEntity> getRescueOrderList(int page) {
        // page is the only caller field.
        return io(service.getRescueOrderList(params("page", page)));
    }

    public Observable<RescueOrderDetailEntity> getRescueOrderDetail(String orderSn) {
        // orderSn is the only caller field.
        return io(service.getRescueOrderDetail(params("order_sn", orderSn)));
    }

    /**
     * isPere 1 also creates the prepayment; imageIds and voiceId are upload ids, comma-joined.
     */
    public Observable<RescueCreateOrderEntity> submitRescueOrder(int isPere, int serviceTypeId, String lat, String lng,
                                                                 String address, String imageIds, String voiceId,
                                                                 String did, String areaId, String remark) {
        // isPere and serviceTypeId go as numbers; did and areaId are strings.
        return io(service.createRescueOrder(params("is_pere", isPere, "service_type_id", serviceTypeId,
                "lat", lat, "lng", lng, "address", address, "image_ids", imageIds, "voice_id", voiceId,
                "did", did, "area_id", areaId, "remark", remark)));
    }

    /**
     * act "cancel", "log", "remark", "appraise", "pre_pay", "set_store", "set_place" or
     * "checkstatus"; step "save" confirms a cancel. Read as a map.
     */
    public Observable<Object> cancelOrderStatus(String orderSn, String act, String step, String content,
                                                String sPoint, String point, String contacts, String tel) {
        // All eight fields go out with every act, so a cancel still carries s_point, point,
        // contacts and tel.
        return io(service.rescueOrderManage(params("order_sn", orderSn, "act", act, "step", step,
                "content", content, "s_point", sPoint, "point", point, "contacts", contacts, "tel", tel)));
    }

    public Observable<Object> updateOrderAddress(String orderSn, String contacts, String tel, String province,
                                                 String city, String district, String address, String address2,
                                                 String remark) {
        // act is fixed to "address", sent on the same path as cancelOrderStatus; the answer is
        // untyped.
        return io(service.rescueOrderManage(params("act", "address", "order_sn", orderSn, "contacts", contacts,
                "tel", tel, "province", province, "city", city, "district", district, "address", address,
                "address2", address2, "remark", remark)));
    }
}
