/*
 * Declares the app's HTTP API as a Retrofit interface: each method maps to one server path and
 * returns an RxJava 1 Observable that issues a POST when subscribed and emits the response body
 * parsed into the declared type. Almost every method takes a single String-to-Object map that is
 * sent as a form-encoded body, so the caller's map is the whole request and the method chosen
 * decides only the path and how the reply is parsed. Many methods share one path and differ only
 * in return type, so the server must pick its reply shape from the fields in the map. The one
 * multipart method sends files, and the paths fall into groups by leading segment (wechat, guide,
 * index, emall, rentcar, mall, warranty, mallrent, rescue, mrent).
 */
package com.bribeto.emall.api;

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

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

public interface ApiService {


    @FormUrlEncoded
    @POST("wechat/my/my")
    Observable<UserMsgEntity> getUserMsg(@FieldMap Map<String, Object> map);

    /**
     * Returns Observable<Object>, so the body is not bound to an entity class and the caller must
     * inspect the converter's generic result itself.
     */
    @FormUrlEncoded
    @POST("wechat/my/myinfo")
    Observable<Object> getMyInfoDetail(@FieldMap Map<String, Object> map);

    /**
     * Shares wechat/my/levelv3 with getDaoGouLev; this variant parses the reply only as the
     * generic status entity, so the map should carry whatever tells the server to act rather than
     * return level data.
     */
    @FormUrlEncoded
    @POST("wechat/my/levelv3")
    Observable<NomalEntity> updateLev(@FieldMap Map<String, Object> map);

    /**
     * The bind and unbind calls on the next lines use separate paths, so the action is picked by
     * the method, not by a map field.
     */
    @FormUrlEncoded
    @POST("wechat/my/wxband")
    Observable<NomalEntity> updateWxBind(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("wechat/my/unwxband")
    Observable<NomalEntity> updateWxUnBind(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("wechat/my/liushui")
    Observable<BalanceDetailEntity> getBalance(@FieldMap Map<String, Object> map);

    /**
     * getIntegralScore and getIntegralList post to the same wechat/my/score path; the request
     * differs only by map contents, and the caller must choose the method whose entity matches the
     * shape the server returns for those fields.
     */
    @FormUrlEncoded
    @POST("wechat/my/score")
    Observable<IntegralScoreEntity> getIntegralScore(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("wechat/my/score")
    Observable<IntegralListEntity> getIntegralList(@FieldMap Map<String, Object> map);

    /**
     * Same path as updateLev, but the reply is parsed into a fuller entity, so this is the call to
     * use when the response body is read and not only its status.
     */
    @FormUrlEncoded
    @POST("wechat/my/levelv3")
    Observable<DaoGouPrivilegeEscalationEntity> getDaoGouLev(@FieldMap Map<String, Object> map);

    /**
     * getDaoGouUserShare and getDaoGouShareFriend have identical path, parameter and return type,
     * so for the same map they send byte-identical requests; either can be changed without
     * affecting the other's callers.
     */
    @FormUrlEncoded
    @POST("guide/user/share")
    Observable<DaoGouShareFriendEntity> getDaoGouUserShare(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("guide/user/share")
    Observable<DaoGouShareFriendEntity> getDaoGouShareFriend(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("guide/user/shouyi")
    Observable<DaoGouMyEarningEntity> getTotalIncome(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("guide/user/newhaoyou")
    Observable<DaoGouFriendEntity> getDaoGouNewFriend(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("guide/user/listinvite")
    Observable<DaoGouInvitationFriendEntity> getInvitationFriend(@FieldMap Map<String, Object> map);

    /**
     * guide/user/withdraw is reached by three methods: this one parses page data, while
     * handleWithdrawInfo and submitWithdraw parse only the status entity; map fields must select
     * which server action runs.
     */
    @FormUrlEncoded
    @POST("guide/user/withdraw")
    Observable<DaoGouWithdrawEntity> getWithdrawPageData(@FieldMap Map<String, Object> map);

    /**
     * Identical in signature and path to submitWithdraw below; both send the same request for the
     * same map.
     */
    @FormUrlEncoded
    @POST("guide/user/withdraw")
    Observable<NomalEntity> handleWithdrawInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("guide/user/withdraw")
    Observable<NomalEntity> submitWithdraw(@FieldMap Map<String, Object> map);

    /**
     * Posts to a wechat/my path although it sits among the guide/user calls, so it is served by
     * the wechat group of the server.
     */
    @FormUrlEncoded
    @POST("wechat/my/txlog")
    Observable<DaoGouDrawListEntity> getDrawList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("guide/user/listorder")
    Observable<DaoGouOrderListEntity> getTeamBuyOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("guide/user/qdshouyi")
    Observable<DaoGouPlatformEarningsEntity> getPlatformEarnings(@FieldMap Map<String, Object> map);

    /**
     * Login calls return LoginEntity, which the calls further down that change a password or bind
     * a phone also return, so one parser handles every reply that can carry login data.
     */
    @FormUrlEncoded
    @POST("index/indexc/wxlogin")
    Observable<LoginEntity> wechatLogin(@FieldMap Map<String, Object> map);

    /**
     * Returns Observable<Object> while the related SMS calls below return the status entity, so
     * callers of this one handle an untyped body.
     */
    @FormUrlEncoded
    @POST("index/indexc/loginsms")
    Observable<Object> sendPhoneMsg(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index/indexc/registersendsms")
    Observable<NomalEntity> sendPhoneMsgReg(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index/indexc/userlogin")
    Observable<LoginEntity> phoneLogin(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("index/indexc/backpasswordsms")
    Observable<NomalEntity> findPwdSmsMsg(@FieldMap Map<String, Object> map);

    /**
     * index/indexc/upsw backs three methods: setNewPwd and changePwdByOldPwd are identical and
     * parse LoginEntity, while updatePwd parses only the status entity; which fields the map
     * carries decides the server's behaviour.
     */
    @FormUrlEncoded
    @POST("index/indexc/upsw")
    Observable<LoginEntity> setNewPwd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index/indexc/upsw")
    Observable<LoginEntity> changePwdByOldPwd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index/indexc/upsw")
    Observable<NomalEntity> updatePwd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index/indexc/register")
    Observable<NomalEntity> registerPwd(@FieldMap Map<String, Object> map);

    /**
     * Binding a phone returns LoginEntity, so the caller can receive refreshed login data from
     * this call in the same form as the login calls.
     */
    @FormUrlEncoded
    @POST("index/indexc/bandmobile")
    Observable<LoginEntity> bandPhone(@FieldMap Map<String, Object> map);


    /**
     * toEmallWelcome and getEmallIndex share wechat/shopc/indexnew; the first discards everything
     * but status fields, the second parses the full page entity.
     */
    @FormUrlEncoded
    @POST("wechat/shopc/indexnew")
    Observable<NomalEntity> toEmallWelcome(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("wechat/shopc/indexnew")
    Observable<IndexNewEntity> getEmallIndex(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("wechat/shopc/shopsort")
    Observable<FocusShopEntity> getFocusInfoList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("wechat/shopc/shopinfo")
    Observable<ShopMaterEntity> getShopMaterEntity(@FieldMap Map<String, Object> map);

    /**
     * Although under guide/ext, the response is read only as a status entity, so a caller learns
     * success or failure but no role data.
     */
    @FormUrlEncoded
    @POST("guide/ext/pdd")
    Observable<NomalEntity> addUserRole(@FieldMap Map<String, Object> map);


    /**
     * The pdd-prefixed index call and daoGouIndex further down hit different paths but parse into
     * the same entity, so both servers must return one shape; likewise getPddGoodsList and
     * daoGouFragmentLabelGoods share DaoGouPddGoodsListEntity.
     */
    @FormUrlEncoded
    @POST("guide/indexpdd/index")
    Observable<DaoGouPddIndexPddEntity> daoGouPddIndexPdd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("guide/indexpdd/goodslist")
    Observable<DaoGouPddGoodsListEntity> getPddGoodsList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("guide/indexpdd/special")
    Observable<DaoGouPddSpecialGoodsListEntity> getPddSpecialGoodsList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("guide/indexpdd/ranklist")
    Observable<DaoGouPddHotSellRankEntity> getPddHotSellRanList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("guide/indexpdd/searchpage")
    Observable<DaoGouPddSearchHistoryEntity> getPddSearchPage(@FieldMap Map<String, Object> map);

    /**
     * Reuses DaoGouPddIndexPddEntity from the guide/indexpdd group for the guide/index group; a
     * field change in that entity affects both index screens.
     */
    @FormUrlEncoded
    @POST("guide/index/index")
    Observable<DaoGouPddIndexPddEntity> daoGouIndex(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("guide/index/goodslist")
    Observable<DaoGouPddGoodsListEntity> daoGouFragmentLabelGoods(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("guide/index/detail")
    Observable<DaoGouPddGoodsDetailEntity> daoGouGoodsDetail(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("guide/index/shareinfo")
    Observable<DaoGouPddGoodsShareEntity> daoGouGoodsDetailShare(@FieldMap Map<String, Object> map);

    /**
     * getFeaturedGoods and getMaterialGoods use different paths but parse into the same entity, so
     * both endpoints must keep a matching response layout.
     */
    @FormUrlEncoded
    @POST("guide/index/featuredgoods")
    Observable<DaoGouMaterialCircleHandpickGoodsEntity> getFeaturedGoods(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("guide/index/material")
    Observable<DaoGouMaterialCircleHandpickGoodsEntity> getMaterialGoods(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("guide/index/findgoods")
    Observable<DaoGouFindGoodsEntity> getFindGoods(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("guide/index/kefutel")
    Observable<AppCommonDataEntity> getServiceTel(@FieldMap Map<String, Object> map);

    @Multipart
    @POST("index/upload/uploadimg")
    Observable<UploadEntity> upload(@PartMap Map<String, RequestBody> maps,
                                    @Part MultipartBody.Part file);

    /**
     * Sends images as form fields, not multipart, so base64 text goes through form encoding: each
     * '+', '/' and '=' becomes a three-character percent escape, and a 1,000-character string with
     * 20 such characters grows to 1,040 characters on the wire.
     */
    @FormUrlEncoded
    @POST("index/upload/uploadPictureBase64s")
    Observable<UploadImgEntity> uploadToOSS(@FieldMap Map<String, Object> map);

    /**
     * wechat/my/tracklist lists entries here and deletes them through deleteTrack below; the same
     * path serves both, so the map must tell the server which action to take.
     */
    @FormUrlEncoded
    @POST("wechat/my/tracklist")
    Observable<AccessTraceEntity> getTrackList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("wechat/my/tracklist")
    Observable<NomalEntity> deleteTrack(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index/indexc/promoter")
    Observable<NomalEntity> promoter(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index/indexc/getlastversion")
    Observable<CheckVersionEntity> getVersion(@FieldMap Map<String, Object> map);

    /**
     * wechat/my/shipping backs list, detail and update calls, each parsing a different entity; a
     * map meant for one must not be sent through another, or the reply will not match the parsed
     * type.
     */
    @FormUrlEncoded
    @POST("wechat/my/shipping")
    Observable<MyAddressEntity> getAddressList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("wechat/my/shipping")
    Observable<MyAddressInfoEntity> getAddressDetailList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("wechat/my/shipping")
    Observable<NomalEntity> updateAddress(@FieldMap Map<String, Object> map);


    /**
     * The dcirclec group splits reads and writes across distinct paths (index, dianzan, comment,
     * detail, commentdel), so unlike most groups here the action is fixed by the method chosen.
     */
    @FormUrlEncoded
    @POST("wechat/dcirclec/index")
    Observable<ActiveEntity> getCommunityDynamic(@FieldMap Map<String, Object> map);

    /**
     * Liking returns its own entity rather than the generic status, so the caller gets the
     * server's reply fields for the like, not just success.
     */
    @FormUrlEncoded
    @POST("wechat/dcirclec/dianzan")
    Observable<ZanEntity> zan(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("wechat/dcirclec/comment")
    Observable<CommentEntity> comment(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("wechat/dcirclec/detail")
    Observable<ActiveInfoEntity> getActiveInfo(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("wechat/dcirclec/commentdel")
    Observable<NomalEntity> deletectivity(@FieldMap Map<String, Object> map);


    /**
     * Served by a qrcodein path although named as a shop info fetch; the map passed in decides
     * which shop is returned.
     */
    @FormUrlEncoded
    @POST("wechat/shopc/qrcodein")
    Observable<ShopInfoEntity> getShopInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("wechat/shopc/searchshop")
    Observable<SearchShopEntity> searchShop(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("wechat/shopc/searchgoods")
    Observable<SearchProductEntity> searchProduct(@FieldMap Map<String, Object> map);


    /**
     * emall/indexa/shareinfo is reached by four methods with four response types; the caller must
     * match the map's fields to the entity it expects back.
     */
    @FormUrlEncoded
    @POST("emall/indexa/shareinfo")
    Observable<EMallInviteRemitEntity> getSystemShareInfo(@FieldMap Map<String, Object> map);

    /**
     * Among the shareinfo calls this one reads only the status entity, so it suits actions that
     * need no data in return.
     */
    @FormUrlEncoded
    @POST("emall/indexa/shareinfo")
    Observable<NomalEntity> shareApp(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/indexa/shareinfo")
    Observable<EMallShareInfoEntity> getShareInfoList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/indexa/shareinfo")
    Observable<EMallShareLogEntity> getShareLogList(@FieldMap Map<String, Object> map);

    /**
     * emall/indexa/business backs four methods: three parse content entities and cooperation
     * parses only status; the server must switch reply shape on map fields.
     */
    @FormUrlEncoded
    @POST("emall/indexa/business")
    Observable<MaterialCircleAcademyIndexEntity> getBusinessIndex(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/indexa/business")
    Observable<BusinessArticleTypeListEntity> getBusinessArticleTypeList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/indexa/business")
    Observable<BusinessTypeArticleDetailEntity> getBusinessTypeArticleDetailList(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("emall/indexa/business")
    Observable<NomalEntity> cooperation(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("emall/indexa/completetask")
    Observable<NomalEntity> completetask(@FieldMap Map<String, Object> map);

    /**
     * Returns Observable<Object> although the neighbouring task calls return status or entity
     * types, so sign-in results stay untyped for the caller.
     */
    @FormUrlEncoded
    @POST("emall/indexa/sign")
    Observable<Object> sign(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/indexa/app2wxinfo")
    Observable<NomalEntity> app2WxInfo(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("emall/indexa/task")
    Observable<EMallTaskEntity> getEMallTaskList(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("emall/indexa/jifenlog")
    Observable<MyIntegralEntity> getMyInterLog(@FieldMap Map<String, Object> map);

    /**
     * The emall/index group follows; most calls here have one path each, except shopinfo,
     * goodsdetail, walletcash and ordermanager, which serve several methods.
     */
    @FormUrlEncoded
    @POST("emall/index/index")
    Observable<EMallIndexEntity> getEMallIndexList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/recommend")
    Observable<EMallCommGoodsListEntity> getRecommend(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/hotlist")
    Observable<EMallHotListEntity> getHotList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/special")
    Observable<EMallTopicEntity> getSpecial(@FieldMap Map<String, Object> map);

    /**
     * getEmallShopMsg and getEmallshopResult share emall/index/shopinfo and parse shop header data
     * versus shop goods respectively.
     */
    @FormUrlEncoded
    @POST("emall/index/shopinfo")
    Observable<EMallShopInfoEntity> getEmallShopMsg(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/shopinfo")
    Observable<EMallShopGoodsEntity> getEmallshopResult(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/getcat")
    Observable<EMallShopCatsEntity> getEmallList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/catgoods")
    Observable<EMallShopCatsGoodsEntity> getEmallShopGoodsInfo(@FieldMap Map<String, Object> map);

    /**
     * goodsdetail returns either the detail entity or, through getGoodsCommons below, the comments
     * entity for the same path.
     */
    @FormUrlEncoded
    @POST("emall/index/goodsdetail")
    Observable<EMallGoodsDetailEntity> getEMallGoodsDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/goodsdetail")
    Observable<EMallGoodsCommentsEntity> getGoodsCommons(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/search")
    Observable<EMallSearchEntity> getEMallSearch(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/searchresult")
    Observable<EMallSearchResultEntity> getEMallSearchResult(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/localcity")
    Observable<EMallNearCityShopEntity> getNearCityShopGood(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/couponlist")
    Observable<EMallMyCouponsEntity> getMyCoupons(@FieldMap Map<String, Object> map);

    /**
     * getCoupon parses its own entity, while getClosePop on the next method reads only status
     * fields.
     */
    @FormUrlEncoded
    @POST("emall/index/couponget")
    Observable<EMallGetCouponEntity> getCoupon(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("emall/index/closepop")
    Observable<NomalEntity> getClosePop(@FieldMap Map<String, Object> map);

    /**
     * emall/index/walletcash serves four methods: reCashWallet and walletCashOpt are identical in
     * signature, and the other two parse withdrawal and fee entities; map fields must pick the
     * server action.
     */
    @FormUrlEncoded
    @POST("emall/index/walletcash")
    Observable<NomalEntity> reCashWallet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/walletcash")
    Observable<NomalEntity> walletCashOpt(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/walletcash")
    Observable<EMallWithdrawalEntity> getWithdrawal(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/walletcash")
    Observable<EMallWithdrawalSxfEntity> getWithdrawalSxf(@FieldMap Map<String, Object> map);

    /**
     * emall/index/ordermanager backs orderManage and emallOrderOpt (identical) plus logistics,
     * refund amount and payment info calls, so this one path returns five possible shapes
     * depending on the map.
     */
    @FormUrlEncoded
    @POST("emall/index/ordermanager")
    Observable<NomalEntity> orderManage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/ordermanager")
    Observable<NomalEntity> emallOrderOpt(@FieldMap Map<String, Object> map);

    /**
     * Posts to emall/cart/opt and leaves the body untyped; getCartIndex on the next method uses a
     * different path and a typed entity.
     */
    @FormUrlEncoded
    @POST("emall/cart/opt")
    Observable<Object> getCartList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/cart/index")
    Observable<EMallCartIndexEntity> getCartIndex(@FieldMap Map<String, Object> map);

    /**
     * emall/index/payorder backs three methods whose entities follow the order-creation steps;
     * calling the one that matches the map's stage is required for the reply to parse.
     */
    @FormUrlEncoded
    @POST("emall/index/payorder")
    Observable<EMallCreateOrderSiteListEntity> getOrderInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/payorder")
    Observable<EMallCreateOrderNextEntity> getCreateOrderV2(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/payorder")
    Observable<EMallCreateOrderEntity> getCreateOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/listorder")
    Observable<EMallMyOrdersEntity> getMyOrders(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/orderdetail")
    Observable<EMallMyOrderDetailEntity> getMyOrdersDetail(@FieldMap Map<String, Object> map);

    /**
     * A read through the ordermanager path: the caller's map must request logistics, or the
     * server's reply will not fit EmallLogisticsInfoEntity.
     */
    @FormUrlEncoded
    @POST("emall/index/ordermanager")
    Observable<EmallLogisticsInfoEntity> getOrderLogistics(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/index/ordermanager")
    Observable<MyOrderRefundInfoEntity> getRefundAmt(@FieldMap Map<String, Object> map);

    /**
     * Shares AppCommPayInfoEntity with the rentcar, mall and rescue payment-info calls, so all
     * these payment screens read one common payment structure.
     */
    @FormUrlEncoded
    @POST("emall/index/ordermanager")
    Observable<AppCommPayInfoEntity> getPayInfo(@FieldMap Map<String, Object> map);

    /**
     * The cart versions of order creation reuse the same two entities as the single-item versions
     * at emall/index/payorder, but on emall/cart/payorder.
     */
    @FormUrlEncoded
    @POST("emall/cart/payorder")
    Observable<EMallCreateOrderNextEntity> getCartCreateOrderV2(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/cart/payorder")
    Observable<EMallCreateOrderEntity> getCartCreateOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("emall/indexa/locationinfo")
    Observable<NearServiceSiteEntity> nearServiceSite(@FieldMap Map<String, Object> map);

    /**
     * index/pay/commonpay returns AppCommPayParamEntity, the type also used by the mallrent and
     * mrent payment calls, keeping payment parameters in one shape across groups.
     */
    @FormUrlEncoded
    @POST("index/pay/commonpay")
    Observable<AppCommPayParamEntity> appPayCommon(@FieldMap Map<String, Object> map);

    /**
     * getDeal and getDealArgument are identical in path, parameter and return type, so the same
     * map yields the same request through either.
     */
    @FormUrlEncoded
    @POST("rentcar/index/getdeal")
    Observable<ArgumentEntity> getDeal(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/getdeal")
    Observable<ArgumentEntity> getDealArgument(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/attestation")
    Observable<CreditCertificationEntity> attestation(@FieldMap Map<String, Object> map);

    /**
     * upMobile and upMobile2 are likewise identical; both parse only status fields.
     */
    @FormUrlEncoded
    @POST("rentcar/index/upmobile")
    Observable<NomalEntity> upMobile(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/upmobile")
    Observable<NomalEntity> upMobile2(@FieldMap Map<String, Object> map);

    /**
     * rentcar/index/my is shared by getMy, getMyInfo, getMyIndex, getFaceAuth and getMyState, five
     * methods with five response types spread through this group; map contents must match the
     * entity each caller expects.
     */
    @FormUrlEncoded
    @POST("rentcar/index/my")
    Observable<NomalEntity> getMy(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/my")
    Observable<YmzcAccountInfoEntity> getMyInfo(@FieldMap Map<String, Object> map);

    /**
     * rentcar/index/bank backs binding, listing, code recognition, saving and OCR saving here, and
     * also leaseBankList in the mrent group; the reply shape depends on the map.
     */
    @FormUrlEncoded
    @POST("rentcar/index/bank")
    Observable<NomalEntity> rentcarBand(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/bank")
    Observable<YmzcBankListEntity> getBbankList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/bank")
    Observable<YmzcBankCodeEntity> recognandBank(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/bank")
    Observable<NomalEntity> saveBank(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/bank")
    Observable<YmzcOcrBankEntity> saveOcrBank(@FieldMap Map<String, Object> map);

    /**
     * Posts to rentcar/index/discern and parses OcrFaceEntity, so an OCR retry returns recognised
     * face data rather than only status.
     */
    @FormUrlEncoded
    @POST("rentcar/index/discern")
    Observable<OcrFaceEntity> ocrFaceAgain(@FieldMap Map<String, Object> map);

    /**
     * The same urgent path both reads contacts into an entity and, via myUrgentContactSend, sends
     * them with only a status reply.
     */
    @FormUrlEncoded
    @POST("rentcar/index/urgent")
    Observable<YmzcMyContactEntity> getMyUrgentContact(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/urgent")
    Observable<NomalEntity> myUrgentContactSend(@FieldMap Map<String, Object> map);

    /**
     * rentcar/index/order returns five different entities across these methods, from agreement
     * data to payment info; the stage of order creation chosen through the map decides which one
     * the server sends.
     */
    @FormUrlEncoded
    @POST("rentcar/index/order")
    Observable<ArgumentEntity> createOrderV1(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/order")
    Observable<CreateNewLeaseOrderEntity> createLeaseOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/order")
    Observable<CreateOrderMsgEntity> createOrderMsg(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/order")
    Observable<ReadArgumentEntity> getReadArgument(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/order")
    Observable<AppCommPayInfoEntity> getRentOrderPayInfo(@FieldMap Map<String, Object> map);

    /**
     * rentcar/index/orderopt carries most order actions below it, each parsing its own entity;
     * status-only methods such as orderCancle and orderUserOrderOpt give the caller no data beyond
     * success or failure.
     */
    @FormUrlEncoded
    @POST("rentcar/index/orderopt")
    Observable<AppCommPayInfoEntity> createCreditOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/orderopt")
    Observable<NomalEntity> orderUserOrderOpt(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/orderopt")
    Observable<RentCarApplyCancelDetailEntity> getApplyCancleDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/orderopt")
    Observable<NomalEntity> orderCancle(@FieldMap Map<String, Object> map);

    /**
     * Parses YmzcApplyEndLeaseEntity from the same orderopt path, so the map must request the
     * end-lease step for the fields to be filled.
     */
    @FormUrlEncoded
    @POST("rentcar/index/orderopt")
    Observable<YmzcApplyEndLeaseEntity> applyEndLease(@FieldMap Map<String, Object> map);

    /**
     * Repayment returns AppCommPayInfoEntity like createCreditOrder, so both flow into the same
     * payment handling on the client.
     */
    @FormUrlEncoded
    @POST("rentcar/index/orderopt")
    Observable<AppCommPayInfoEntity> commitRepayment(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/orderopt")
    Observable<YmzcMyOrderAppraiseEntity> getMyOrderAppraise(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/orderopt")
    Observable<NomalEntity> myOrderAppraiseOpt(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/orderopt")
    Observable<YmzcRentListEntity> getRentList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/orderopt")
    Observable<YmzcDeliveryDetailEntity> getDeliveryDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/orderopt")
    Observable<YmzcJieShuEntity> getJieShuInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/orderopt")
    Observable<YmzcRentDetailEntity> getRentDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/orderopt")
    Observable<NomalEntity> renewalOpt1(@FieldMap Map<String, Object> map);

    /**
     * Though named as a read, this call parses only the status entity, so any state it reports
     * must fit that entity's fields.
     */
    @FormUrlEncoded
    @POST("rentcar/index/orderopt")
    Observable<NomalEntity> getServiceBtnState(@FieldMap Map<String, Object> map);

    /**
     * getCreditRentPayInfo and getCreditRentPayAppInfo share the orderopt path but parse a
     * rent-specific payment entity versus the common payment-info entity.
     */
    @FormUrlEncoded
    @POST("rentcar/index/orderopt")
    Observable<YmzcCreditRentPayInfo> getCreditRentPayInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/orderopt")
    Observable<AppCommPayInfoEntity> getCreditRentPayAppInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/orderinfo")
    Observable<YmzcOrderInfoEntity> getRentOrderInfo(@FieldMap Map<String, Object> map);

    /**
     * nextstep returns RentInfoVeriEntity here; the mallrent group's nextStepRest uses its own
     * nextstep path but reads only status.
     */
    @FormUrlEncoded
    @POST("rentcar/index/nextstep")
    Observable<RentInfoVeriEntity> nextStep(@FieldMap Map<String, Object> map);

    /**
     * The index, goodsinfo and orderlist calls for rentcar each have their own path, unlike the
     * shared order and orderopt paths.
     */
    @FormUrlEncoded
    @POST("rentcar/index/index")
    Observable<IndexRentEntity> getRentcarIndex(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/goodsinfo")
    Observable<RentInfoEntity> getGoodsInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/my")
    Observable<IndexRentMyEntity> getMyIndex(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/orderlist")
    Observable<MyOrderListEntity> getorderList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/my")
    Observable<FaceAuthEntity> getFaceAuth(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rentcar/index/my")
    Observable<AuthEntity> getMyState(@FieldMap Map<String, Object> map);

    /**
     * The mall/shopc group follows, with goodsdetail, payorder, ordermanager and gwc each shared
     * by two or three methods.
     */
    @FormUrlEncoded
    @POST("mall/shopc/index")
    Observable<AllProductEntity> getOneDollarShopProduct(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mall/shopc/cat")
    Observable<ClassifyEntity> getPrintingShopCate(@FieldMap Map<String, Object> map);

    /**
     * getProductAttr and getProductDetail share mall/shopc/goodsdetail and parse attribute versus
     * full detail entities.
     */
    @FormUrlEncoded
    @POST("mall/shopc/goodsdetail")
    Observable<ProductAttrEntity> getProductAttr(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mall/shopc/goodsdetail")
    Observable<ProductInfoEntity> getProductDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/mall/shopc/payorder")
    Observable<CreateOrderEntity> getCreateOrderMsg(@FieldMap Map<String, Object> map);

    /**
     * Same root-relative payorder path as the call above, parsed as the common payment-info
     * entity.
     */
    @FormUrlEncoded
    @POST("/mall/shopc/payorder")
    Observable<AppCommPayInfoEntity> getPayInfo2(@FieldMap Map<String, Object> map);

    /**
     * Also root-relative; the order-commit reply is parsed into DoOrderProductEntity.
     */
    @FormUrlEncoded
    @POST("/mall/shopc/payorder")
    Observable<DoOrderProductEntity> commit_order(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mall/shopc/listorder")
    Observable<MyOrdersEntity> getMyOrderList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mall/shopc/orderdetail")
    Observable<MyOrderDetailEntity> getMyOrderDetail(@FieldMap Map<String, Object> map);

    /**
     * mall/shopc/ordermanager gives payment info here and status-only results through operateOrder
     * below.
     */
    @FormUrlEncoded
    @POST("mall/shopc/ordermanager")
    Observable<AppCommPayInfoEntity> getPayInfo3(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mall/shopc/ordermanager")
    Observable<NomalEntity> operateOrder(@FieldMap Map<String, Object> map);

    /**
     * mall/shopc/gwc reads the cart into ShoppingCarEntity, and mallShoppingCartOpt on the same
     * path changes it with only a status reply.
     */
    @FormUrlEncoded
    @POST("mall/shopc/gwc")
    Observable<ShoppingCarEntity> mallShoppingCartGet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mall/shopc/gwc")
    Observable<NomalEntity> mallShoppingCartOpt(@FieldMap Map<String, Object> map);

    /**
     * warranty/index/warranty serves getCardRule, getShopMsg, applyWarrantyCard,
     * getWarrantyApplyService and getWarrantyCardInfo; only getWarrantyCard uses
     * warranty/index/index.
     */
    @FormUrlEncoded
    @POST("warranty/index/warranty")
    Observable<CodeRuleEntity> getCardRule(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("warranty/index/warranty")
    Observable<ShopMsgEntity> getShopMsg(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("warranty/index/warranty")
    Observable<NomalEntity> applyWarrantyCard(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("warranty/index/index")
    Observable<WarrCardEntity> getWarrantyCard(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("warranty/index/warranty")
    Observable<WarrCardApplyServiceEntity> getWarrantyApplyService(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("warranty/index/warranty")
    Observable<WarrCardInfoEntity> getWarrantyCardInfo(@FieldMap Map<String, Object> map);

    /**
     * The mallrent group follows; order, orderinfo and orderopt each serve several methods.
     */
    @FormUrlEncoded
    @POST("mallrent/index/index")
    Observable<YmzcIndexEntity> mallRentIndex(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mallrent/index/goodsinfo")
    Observable<YmzwProductInfoEntity> getGoodsinfo(@FieldMap Map<String, Object> map);

    /**
     * mallrent/index/order backs four methods: payment parameters plus three create-order entities
     * (V2, bean and notice); the map must name the step.
     */
    @FormUrlEncoded
    @POST("mallrent/index/order")
    Observable<AppCommPayParamEntity> getOrderPayParam(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mallrent/index/order")
    Observable<CreateYmzcOrderEntity> getMallRentCreateOrderV2(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mallrent/index/order")
    Observable<CreateYmzcOrderBean> getMallRentCreateOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mallrent/index/order")
    Observable<CreateYmzcOrderKnow> getMallRentCreateOrderMsg(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mallrent/index/orderlist")
    Observable<YmzwOrderListEntity> mallRentOrderList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mallrent/index/orderinfo")
    Observable<YmzwOrderInfoEntity> mallRentOrderInfo(@FieldMap Map<String, Object> map);

    /**
     * mallrent/index/orderinfo returns either order info or its log, depending on the map.
     */
    @FormUrlEncoded
    @POST("mallrent/index/orderinfo")
    Observable<YmzwOrderInfoLogEntity> mallRentOrderInfoLog(@FieldMap Map<String, Object> map);

    /**
     * mallrent/index/orderopt serves eight methods; operateRestOrder and restOrderOpt are
     * identical and status-only, while the rest parse payment, pay log, renewal, reason, exit and
     * renewal-creation entities.
     */
    @FormUrlEncoded
    @POST("mallrent/index/orderopt")
    Observable<AppCommPayParamEntity> goPayRest(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mallrent/index/orderopt")
    Observable<NomalEntity> operateRestOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mallrent/index/orderopt")
    Observable<NomalEntity> restOrderOpt(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mallrent/index/orderopt")
    Observable<PayLogEntity> payLogRest(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mallrent/index/orderopt")
    Observable<RenewalMsgEntity> getrenewalMsg(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mallrent/index/orderopt")
    Observable<RetreatReasonEntity> getretreadReason(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mallrent/index/orderopt")
    Observable<ExitRentMsgEntity> getExitRentMsg(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mallrent/index/orderopt")
    Observable<CreateRenewalEntity> createRenewalRest(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mallrent/index/nextstep")
    Observable<NomalEntity> nextStepRest(@FieldMap Map<String, Object> map);


    /**
     * The rescue/indexc calls follow; my, listorder, order, techorder, ordermanager and
     * cancelorder each back two methods.
     */
    @FormUrlEncoded
    @POST("rescue/indexc/index")
    Observable<RescueIndexEntity> getRescueIndex(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rescue/indexc/my")
    Observable<RescueMyEntity> getRescueMy(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rescue/indexc/listorder")
    Observable<RescueOrderListEntity> getRescueOrderList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rescue/indexc/order")
    Observable<RescueOrderDetailEntity> getRescueOrderDetail(@FieldMap Map<String, Object> map);

    /**
     * techorder returns service data through getDoService and an order-creation entity through
     * createRescueOrder.
     */
    @FormUrlEncoded
    @POST("rescue/indexc/techorder")
    Observable<DoServiceEntity> getDoService(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rescue/indexc/techorder")
    Observable<RescueCreateOrderEntity> createRescueOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rescue/indexc/ordermanager")
    Observable<AppCommPayInfoEntity> rescuePayInfo(@FieldMap Map<String, Object> map);

    /**
     * Returns Observable<Object>, while rescuePayInfo on the same path parses a typed payment
     * entity.
     */
    @FormUrlEncoded
    @POST("rescue/indexc/ordermanager")
    Observable<Object> rescueOrderManage(@FieldMap Map<String, Object> map);

    /**
     * cancelorder first reads cancel reasons and, via cancelRescueOrder below, performs the
     * cancellation with only a status reply.
     */
    @FormUrlEncoded
    @POST("rescue/indexc/cancelorder")
    Observable<CancelReasonEntity> getCancelReason(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rescue/indexc/cancelorder")
    Observable<NomalEntity> cancelRescueOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rescue/indexc/appraise")
    Observable<NomalEntity> appraiseRescueOrder(@FieldMap Map<String, Object> map);


    /**
     * getDoorIndex, getDoorOrderList and getDoorOrderInfo reuse the rescue my, listorder and order
     * paths with door-specific entities, so one server path must return either group's shape.
     */
    @FormUrlEncoded
    @POST("rescue/indexc/my")
    Observable<DoorUserInfoEntity> getDoorIndex(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rescue/indexc/listorder")
    Observable<DoorOrderEntity> getDoorOrderList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("rescue/indexc/order")
    Observable<DoorServiceInfoEntity> getDoorOrderInfo(@FieldMap Map<String, Object> map);

    /**
     * The mrent group follows; mrent/index/order and mrent/index/orderopt carry most lease order
     * steps.
     */
    @FormUrlEncoded
    @POST("mrent/index/index")
    Observable<LeaseIndexEntity> leaseIndex(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/my")
    Observable<Object> leaseMy(@FieldMap Map<String, Object> map);

    /**
     * mrent/index/order serves eight methods including this one, leaseOpt (untyped) and six typed
     * steps from order placement through bank pay, deposit, rent info and loan status.
     */
    @FormUrlEncoded
    @POST("mrent/index/order")
    Observable<NomalEntity> leaseOrderOpt(@FieldMap Map<String, Object> map);

    /**
     * Although placed among the order calls, this one posts to mrent/index/orderopt and parses the
     * renewal pay-type entity.
     */
    @FormUrlEncoded
    @POST("mrent/index/orderopt")
    Observable<LeaseRenewalPayTypeEntity> leaseOrderGetPayType(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/order")
    Observable<Object> leaseOpt(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/order")
    Observable<LeaseCreateOrderXdEntity> leaseOrderL(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/order")
    Observable<LeaseCreateOrderInfo> leaseOrderLInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/order")
    Observable<LeaseBankPayEntity> leaseOrderBankPay(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/order")
    Observable<LeaseCreateOrderPayDepositEntity> leaseOrderPayDeposit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/order")
    Observable<LeaseCreateOrderRentInfoEntity> leaseOrderRentInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/order")
    Observable<LeaseLoanStatusEntity> leaseOrderLoanStatus(@FieldMap Map<String, Object> map);

    /**
     * mrent/index/orderopt is shared by eleven methods counting leaseOrderGetPayType; status-only
     * ones here report just success, and leaseOrderOptData leaves its body untyped.
     */
    @FormUrlEncoded
    @POST("mrent/index/orderopt")
    Observable<NomalEntity> leaseOrderRenewalOpt(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/orderopt")
    Observable<LeaseTuiXuCheckEntity> leaseOrderTuiXuCheck(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/orderopt")
    Observable<NomalEntity> leaseOrderTuiXuOpt(@FieldMap Map<String, Object> map);

    /**
     * Named as a detail fetch but parsed only as the status entity; full order details come from
     * leaseOrderDetailInfo on mrent/index/orderinfo.
     */
    @FormUrlEncoded
    @POST("mrent/index/orderopt")
    Observable<NomalEntity> leaseOrderDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/orderopt")
    Observable<Object> leaseOrderOptData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/orderinfo")
    Observable<LeaseMyOrderInfoEntity> leaseOrderDetailInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/orderopt")
    Observable<LeaseRenewalEntity> leaseOrderRenewalInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/orderopt")
    Observable<LeaseApplyCancelEntity> leaseOrderCacelInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/orderopt")
    Observable<LeaseExitRentMsgEntity> leaseExitRentMsg(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/orderopt")
    Observable<LeasePayLogEntity> leasePayLog(@FieldMap Map<String, Object> map);

    /**
     * Parses AppCommPayParamEntity, the same payment-parameter type as the common pay and mallrent
     * pay calls.
     */
    @FormUrlEncoded
    @POST("mrent/index/orderopt")
    Observable<AppCommPayParamEntity> leaseTfPayInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/goodsinfo")
    Observable<LeaseGoodsDetailEntity> leaseGoodsDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/index/orderlist")
    Observable<LeaseMyOrderListEntity> leaseMyOrderList(@FieldMap Map<String, Object> map);

    /**
     * leaseOrderDetailInfo and leaseMyOrderInfo share mrent/index/orderinfo and parse order info
     * versus order log.
     */
    @FormUrlEncoded
    @POST("mrent/index/orderinfo")
    Observable<LeaseMyOrderLogEntity> leaseMyOrderInfo(@FieldMap Map<String, Object> map);

    /**
     * Returns Observable<Object>, so the caller reads the jxbank reply without a typed entity.
     */
    @FormUrlEncoded
    @POST("mrent/index/jxbank")
    Observable<Object> leaseJxBank(@FieldMap Map<String, Object> map);

    /**
     * Sits in the mrent group but posts to rentcar/index/bank, the rentcar bank path, parsing a
     * lease-specific bank list.
     */
    @FormUrlEncoded
    @POST("rentcar/index/bank")
    Observable<LeaseMyBankListEntity> leaseBankList(@FieldMap Map<String, Object> map);

    /**
     * mrent/comment/getdeal is separate from rentcar/index/getdeal and parses its own agreement
     * entity.
     */
    @FormUrlEncoded
    @POST("mrent/comment/getdeal")
    Observable<LeaseAgreeEntity> leaseAgree(@FieldMap Map<String, Object> map);

    /**
     * mrent/comment/shopinfo backs four methods: untyped, shop entity, comment list and a
     * status-only comment submission; map fields must choose the action.
     */
    @FormUrlEncoded
    @POST("mrent/comment/shopinfo")
    Observable<Object> leaseShopInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/comment/shopinfo")
    Observable<LeaseShopEntity> leaseShopInfos(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/comment/shopinfo")
    Observable<LeaseShopCommentEntity> leaseShopComment(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mrent/comment/shopinfo")
    Observable<NomalEntity> leaseShopDoComment(@FieldMap Map<String, Object> map);


}
