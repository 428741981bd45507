/*
 * Wraps the app's diary, contract, social and account HTTP endpoints as package-private methods.
 * Each method passes its request body straight to the same-named method on the service returned by
 * Server.I.getHttpService() and returns that Observable unchanged. Paged listings come back as
 * ApiPageListResult, and single records and actions come back as ApiDataResult, with Object as the
 * payload type where no data is read. No error mapping, unwrapping or thread scheduling happens
 * here, so callers in this package must compose those themselves, as FeedbackManager does for
 * FeedbackSource.
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.body.AccessStatusBody;
import com.norvarix.candy.diary.model.body.ContractBody;
import com.norvarix.candy.diary.model.body.ContractCreateBody;
import com.norvarix.candy.diary.model.body.ContractStatusBody;
import com.norvarix.candy.diary.model.body.CreateDreamBody;
import com.norvarix.candy.diary.model.body.CustomerApplyAccessBody;
import com.norvarix.candy.diary.model.body.CustomerDetailBody;
import com.norvarix.candy.diary.model.body.CustomerDiamondBody;
import com.norvarix.candy.diary.model.body.CustomerHomepageBody;
import com.norvarix.candy.diary.model.body.DeleteAccountBody;
import com.norvarix.candy.diary.model.body.DeleteDynamicCommentBody;
import com.norvarix.candy.diary.model.body.DiamondBody;
import com.norvarix.candy.diary.model.body.DiamondStatusBody;
import com.norvarix.candy.diary.model.body.FaceBody;
import com.norvarix.candy.diary.model.body.FaceFinishBody;
import com.norvarix.candy.diary.model.body.FollowBody;
import com.norvarix.candy.diary.model.body.GivePointBody;
import com.norvarix.candy.diary.model.body.MsgListBody;
import com.norvarix.candy.diary.model.body.OpenIdBody;
import com.norvarix.candy.diary.model.body.OrderBody;
import com.norvarix.candy.diary.model.body.ProductListBody;
import com.norvarix.candy.diary.model.body.RegistrationIDBody;
import com.norvarix.candy.diary.model.body.ReportCustomerBody;
import com.norvarix.candy.diary.model.body.SubmitDynamicBody;
import com.norvarix.candy.diary.model.body.SubmitDynamicCommentBody;
import com.norvarix.candy.diary.model.body.WithdrawalBody;
import com.norvarix.candy.diary.model.domain.AccessInfoDto;
import com.norvarix.candy.diary.model.domain.AllowExtractDreamDto;
import com.norvarix.candy.diary.model.domain.AuthenticationInfoDto;
import com.norvarix.candy.diary.model.domain.BankListDto;
import com.norvarix.candy.diary.model.domain.BizTokenDto;
import com.norvarix.candy.diary.model.domain.ContractCreateDto;
import com.norvarix.candy.diary.model.domain.ContractDto;
import com.norvarix.candy.diary.model.domain.CustomerDiamondDto;
import com.norvarix.candy.diary.model.domain.CustomerHomepageDto;
import com.norvarix.candy.diary.model.domain.CustomerInfoDto;
import com.norvarix.candy.diary.model.domain.DailyLoginDto;
import com.norvarix.candy.diary.model.domain.DiamondConfigDto;
import com.norvarix.candy.diary.model.domain.DreamCreateDto;
import com.norvarix.candy.diary.model.domain.DreamDto;
import com.norvarix.candy.diary.model.domain.DreamLogDto;
import com.norvarix.candy.diary.model.domain.DynamicCommentListDto;
import com.norvarix.candy.diary.model.domain.DynamicListDto;
import com.norvarix.candy.diary.model.domain.ExtractDreamDto;
import com.norvarix.candy.diary.model.domain.LikesListDto;
import com.norvarix.candy.diary.model.domain.MsgListDto;
import com.norvarix.candy.diary.model.domain.OpenidDto;
import com.norvarix.candy.diary.model.domain.OrderDto;
import com.norvarix.candy.diary.model.domain.PageIndexBody;
import com.norvarix.candy.diary.model.domain.ProductListDto;
import com.norvarix.candy.diary.model.domain.VipDataDto;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.ApiPageListResult;

import rx.Observable;

/**
 * Holds no state. It calls getHttpService() on every request rather than keeping a reference to
 * the service.
 */
public class DiarySource {

    /**
     * The PageIndexBody request type is shared with customerDynamicList, likesList,
     * dynamicCommentList, dynamicLikes, dynamicDetail and one of the two dynamicCommentLikes
     * overloads.
     */
    Observable<ApiPageListResult<DynamicListDto>> dynamicList(PageIndexBody body) {
        return Server.I.getHttpService().dynamicList(body);
    }

    /**
     * Returns a paged message list; MsgListBody is used by no other call in this class.
     */
    Observable<ApiPageListResult<MsgListDto>> msgList(MsgListBody body) {
        return Server.I.getHttpService().msgList(body);
    }

    /**
     * dream and contract take the same ContractBody but return different paged item types,
     * DreamDto and ContractDto.
     */
    Observable<ApiPageListResult<DreamDto>> dream(ContractBody body) {
        return Server.I.getHttpService().dream(body);
    }

    Observable<ApiPageListResult<ContractDto>> contract(ContractBody body) {
        return Server.I.getHttpService().contract(body);
    }

    /**
     * Returns ContractCreateDto, the same payload type that contractCreate and
     * updateContractCreate yield.
     */
    Observable<ApiDataResult<ContractCreateDto>> contractDetail(ContractBody body) {
        return Server.I.getHttpService().contractDetail(body);
    }

    /**
     * CreateDreamBody is the request type for every dream call from here through updateDream, and
     * also for dreamUpdate and dreamDismiss.
     */
    Observable<ApiDataResult<DreamCreateDto>> dreamDetail(CreateDreamBody body) {
        return Server.I.getHttpService().dreamDetail(body);
    }

    Observable<ApiDataResult<DreamLogDto>> dreamLog(CreateDreamBody body) {
        return Server.I.getHttpService().dreamLog(body);
    }

    /**
     * depositDream replies with the same DreamLogDto type as dreamLog.
     */
    Observable<ApiDataResult<DreamLogDto>> depositDream(CreateDreamBody body) {
        return Server.I.getHttpService().depositDream(body);
    }

    Observable<ApiDataResult<ExtractDreamDto>> extractDream(CreateDreamBody body) {
        return Server.I.getHttpService().extractDream(body);
    }

    /**
     * Only extractDream and allowExtractDream have their own result types among the
     * CreateDreamBody calls besides the detail and log calls.
     */
    Observable<ApiDataResult<AllowExtractDreamDto>> allowExtractDream(CreateDreamBody body) {
        return Server.I.getHttpService().allowExtractDream(body);
    }

    Observable<ApiDataResult<DreamCreateDto>> createDream(CreateDreamBody body) {
        return Server.I.getHttpService().createDream(body);
    }

    Observable<ApiDataResult<DreamCreateDto>> updateDream(CreateDreamBody body) {
        return Server.I.getHttpService().updateDream(body);
    }

    Observable<ApiDataResult<ContractCreateDto>> contractCreate(ContractCreateBody body) {
        return Server.I.getHttpService().contractCreate(body);
    }

    Observable<ApiDataResult<ContractCreateDto>> updateContractCreate(ContractCreateBody body) {
        return Server.I.getHttpService().updateContractCreate(body);
    }

    /**
     * contractStatus, dreamStatus and the three contract dismissal calls all send a
     * ContractStatusBody and expose the reply only as ApiDataResult<Object>.
     */
    Observable<ApiDataResult<Object>> contractStatus(ContractStatusBody body) {
        return Server.I.getHttpService().contractStatus(body);
    }

    Observable<ApiDataResult<Object>> dreamStatus(ContractStatusBody body) {
        return Server.I.getHttpService().dreamStatus(body);
    }

    /**
     * updateDream and dreamUpdate are separate service calls: updateDream returns a
     * DreamCreateDto, while this one returns an untyped Object payload.
     */
    Observable<ApiDataResult<Object>> dreamUpdate(CreateDreamBody body) {
        return Server.I.getHttpService().dreamUpdate(body);
    }

    Observable<ApiDataResult<Object>> dreamDismiss(CreateDreamBody body) {
        return Server.I.getHttpService().dreamDismiss(body);
    }

    Observable<ApiDataResult<Object>> allowContractDismiss(ContractStatusBody body) {
        return Server.I.getHttpService().allowContractDismiss(body);
    }

    Observable<ApiDataResult<Object>> refuseContractDismiss(ContractStatusBody body) {
        return Server.I.getHttpService().refuseContractDismiss(body);
    }

    Observable<ApiDataResult<Object>> contractDismiss(ContractStatusBody body) {
        return Server.I.getHttpService().contractDismiss(body);
    }

    /**
     * The endpoint takes no arguments, so a new empty Object is sent as the body; bizToken and
     * diamond do the same.
     */
    Observable<ApiPageListResult<BankListDto>> bankList() {
        return Server.I.getHttpService().bankList(new Object());
    }

    Observable<ApiPageListResult<DynamicListDto>> customerDynamicList(PageIndexBody body) {
        return Server.I.getHttpService().customerDynamicList(body);
    }

    /**
     * likesList and dynamicCommentList return paged results, whereas dynamicLikes and
     * dynamicCommentLikes return only ApiDataResult<Object>.
     */
    Observable<ApiPageListResult<LikesListDto>> likesList(PageIndexBody body) {
        return Server.I.getHttpService().likesList(body);
    }

    Observable<ApiPageListResult<DynamicCommentListDto>> dynamicCommentList(PageIndexBody body) {
        return Server.I.getHttpService().dynamicCommentList(body);
    }

    Observable<ApiDataResult<Object>> submitDynamic(SubmitDynamicBody body) {
        return Server.I.getHttpService().submitDynamic(body);
    }

    Observable<ApiDataResult<Object>> accessStatus(AccessStatusBody body) {
        return Server.I.getHttpService().accessStatus(body);
    }

    Observable<ApiDataResult<Object>> dynamicLikes(PageIndexBody body) {
        return Server.I.getHttpService().dynamicLikes(body);
    }

    /**
     * publicStatus, complaint and deleteDynamic reuse SubmitDynamicBody, the same type used by
     * submitDynamic to post.
     */
    Observable<ApiDataResult<Object>> publicStatus(SubmitDynamicBody body) {
        return Server.I.getHttpService().publicStatus(body);
    }

    Observable<ApiDataResult<Object>> complaint(SubmitDynamicBody body) {
        return Server.I.getHttpService().complaint(body);
    }

    Observable<ApiDataResult<Object>> deleteDynamic(SubmitDynamicBody body) {
        return Server.I.getHttpService().deleteDynamic(body);
    }

    /**
     * One of two dynamicCommentLikes overloads; Java picks this one when the argument's static
     * type is PageIndexBody.
     */
    Observable<ApiDataResult<Object>> dynamicCommentLikes(PageIndexBody body) {
        return Server.I.getHttpService().dynamicCommentLikes(body);
    }

    Observable<ApiDataResult<Object>> submitDynamicComment(SubmitDynamicCommentBody body) {
        return Server.I.getHttpService().submitDynamicComment(body);
    }

    /**
     * follow, unfollow, black and deleteBlack all take a FollowBody.
     */
    Observable<ApiDataResult<Object>> follow(FollowBody body) {
        return Server.I.getHttpService().follow(body);
    }

    Observable<ApiDataResult<Object>> unfollow(FollowBody body) {
        return Server.I.getHttpService().unfollow(body);
    }

    Observable<ApiDataResult<Object>> customerApplyAccess(CustomerApplyAccessBody body) {
        return Server.I.getHttpService().customerApplyAccess(body);
    }

    /**
     * authenticationInfo and accessInfo share CustomerApplyAccessBody with customerApplyAccess,
     * but they return typed payloads.
     */
    Observable<ApiDataResult<AuthenticationInfoDto>> authenticationInfo(CustomerApplyAccessBody body) {
        return Server.I.getHttpService().authenticationInfo(body);
    }

    /**
     * givePoint, giveDiamond and dailyLogin share GivePointBody; only dailyLogin returns a typed
     * result, DailyLoginDto.
     */
    Observable<ApiDataResult<Object>> givePoint(GivePointBody body) {
        return Server.I.getHttpService().givePoint(body);
    }

    Observable<ApiDataResult<Object>> giveDiamond(GivePointBody body) {
        return Server.I.getHttpService().giveDiamond(body);
    }

    Observable<ApiDataResult<Object>> registrationID(RegistrationIDBody body) {
        return Server.I.getHttpService().registrationID(body);
    }

    /**
     * face and faceFinish use separate body types, FaceBody and FaceFinishBody.
     */
    Observable<ApiDataResult<Object>> face(FaceBody body) {
        return Server.I.getHttpService().face(body);
    }

    /**
     * WithdrawalBody is distinct from the DiamondBody taken by withdrawalDiamond.
     */
    Observable<ApiDataResult<Object>> withdrawal(WithdrawalBody body) {
        return Server.I.getHttpService().withdrawal(body);
    }

    Observable<ApiDataResult<Object>> faceFinish(FaceFinishBody body) {
        return Server.I.getHttpService().faceFinish(body);
    }

    Observable<ApiDataResult<DailyLoginDto>> dailyLogin(GivePointBody body) {
        return Server.I.getHttpService().dailyLogin(body);
    }

    /**
     * Takes no parameters and sends an empty Object, like bankList and diamond.
     */
    Observable<ApiDataResult<BizTokenDto>> bizToken() {
        return Server.I.getHttpService().bizToken(new Object());
    }

    Observable<ApiDataResult<OrderDto>> order(OrderBody body) {
        return Server.I.getHttpService().order(body);
    }

    Observable<ApiPageListResult<ProductListDto>> productList(ProductListBody body) {
        return Server.I.getHttpService().productList(body);
    }

    /**
     * Unlike bankList, bizToken and diamond, this method leaves the body to the caller, typed only
     * as Object.
     */
    Observable<ApiDataResult<VipDataDto>> vip(Object body) {
        return Server.I.getHttpService().vip(body);
    }

    Observable<ApiDataResult<DiamondConfigDto>> diamond() {
        return Server.I.getHttpService().diamond(new Object());
    }

    /**
     * Sends an OpenIdBody and returns an OpenidDto.
     */
    Observable<ApiDataResult<OpenidDto>> openid(OpenIdBody body) {
        return Server.I.getHttpService().openid(body);
    }

    Observable<ApiDataResult<AccessInfoDto>> accessInfo(CustomerApplyAccessBody body) {
        return Server.I.getHttpService().accessInfo(body);
    }

    Observable<ApiDataResult<Object>> black(FollowBody body) {
        return Server.I.getHttpService().black(body);
    }

    Observable<ApiDataResult<Object>> deleteBlack(FollowBody body) {
        return Server.I.getHttpService().deleteBlack(body);
    }

    /**
     * deleteDynamicComment and complaintDynamicComment share DeleteDynamicCommentBody.
     */
    Observable<ApiDataResult<Object>> deleteDynamicComment(DeleteDynamicCommentBody body) {
        return Server.I.getHttpService().deleteDynamicComment(body);
    }

    Observable<ApiDataResult<Object>> complaintDynamicComment(DeleteDynamicCommentBody body) {
        return Server.I.getHttpService().complaintDynamicComment(body);
    }

    Observable<ApiDataResult<DynamicListDto>> dynamicDetail(PageIndexBody body) {
        return Server.I.getHttpService().dynamicDetail(body);
    }

    /**
     * This overload of the earlier dynamicCommentLikes is chosen for a DeleteDynamicCommentBody
     * argument. It forwards to whichever service dynamicCommentLikes overload accepts that type.
     */
    Observable<ApiDataResult<Object>> dynamicCommentLikes(DeleteDynamicCommentBody body) {
        return Server.I.getHttpService().dynamicCommentLikes(body);
    }

    /**
     * Only customerHomepage has a typed payload among the customer calls here besides
     * customerDiamond and customerInfo.
     */
    Observable<ApiDataResult<CustomerHomepageDto>> customerHomepage(CustomerHomepageBody body) {
        return Server.I.getHttpService().customerHomepage(body);
    }

    Observable<ApiDataResult<Object>> customerDetail(CustomerDetailBody body) {
        return Server.I.getHttpService().customerDetail(body);
    }

    Observable<ApiDataResult<Object>> diamondStatus(DiamondStatusBody body) {
        return Server.I.getHttpService().diamondStatus(body);
    }

    /**
     * addDiamond and withdrawalDiamond share DiamondBody.
     */
    Observable<ApiDataResult<Object>> addDiamond(DiamondBody body) {
        return Server.I.getHttpService().addDiamond(body);
    }

    Observable<ApiDataResult<Object>> reportCustomer(ReportCustomerBody body) {
        return Server.I.getHttpService().reportCustomer(body);
    }

    Observable<ApiDataResult<Object>> withdrawalDiamond(DiamondBody body) {
        return Server.I.getHttpService().withdrawalDiamond(body);
    }

    Observable<ApiDataResult<CustomerDiamondDto>> customerDiamond(CustomerDiamondBody body) {
        return Server.I.getHttpService().customerDiamond(body);
    }

    /**
     * customerInfo reuses the DiamondStatusBody sent by diamondStatus, but it returns a
     * CustomerInfoDto.
     */
    Observable<ApiDataResult<CustomerInfoDto>> customerInfo(DiamondStatusBody body) {
        return Server.I.getHttpService().customerInfo(body);
    }

    /**
     * Sends a DeleteAccountBody and reads no payload from the reply.
     */
    Observable<ApiDataResult<Object>> deleteAccount(DeleteAccountBody body) {
        return Server.I.getHttpService().deleteAccount(body);
    }
}
