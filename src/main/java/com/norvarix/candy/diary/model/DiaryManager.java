/*
 * Wraps the calls of one DiarySource in Observables for callers to subscribe to. Each public
 * method forwards its request body to a source method of the same or a near name, passes the
 * result through one of three error transformers, then through RxSchedulers.applyObservableAsync.
 * The transformer follows the result shape: List results use ApiPageListErrorTrans, single objects
 * use ApiDataErrorTrans, and Boolean results use ApiErrorTrans. Every transformer gets the same
 * failure message text. The only field is the source, and no method here calls another, so the
 * methods can be used in any order.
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
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiPageListErrorTrans;
import com.tomtaw.model.base.response.base.trans.RxSchedulers;

import java.util.List;

import rx.Observable;

/**
 * Has no state besides the source, so each DiaryManager instance builds and talks to its own
 * separate DiarySource.
 */
public class DiaryManager {
    /**
     * Created once, when the manager is constructed, and shared by every method; nothing in this
     * class reassigns it after that.
     */
    private DiarySource source = new DiarySource();

    /**
     * Forwards to source.dynamicList, which has a different name from this method; the page-list
     * transformer is the step that yields the List type the method declares.
     */
    public Observable<List<DynamicListDto>> diaryList(PageIndexBody pageIndexBody) {
        // The error transformer is composed before the scheduling transformer, so the scheduling
        // transformer wraps the already converted stream; every method below keeps this same
        // order.
        return source.dynamicList(pageIndexBody).compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());

    }


    /**
     * @Description 消息列表
     */
    public Observable<List<MsgListDto>> msgList(MsgListBody msgListBody) {
        // As in every List method here, the diamond operator infers the element type given to
        // ApiPageListErrorTrans (MsgListDto) from the declared return type.
        return source.msgList(msgListBody).compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 梦想花园列表
     */

    public Observable<List<DreamDto>> dream(ContractBody contractBody) {
        // Takes the same ContractBody type as contract and contractDetail, so one body instance
        // fits all three calls.
        return source.dream(contractBody).compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 契约列表
     */

    public Observable<List<ContractDto>> contract(ContractBody contractBody) {
        // Same body type as dream, but a different source call and element type, ContractDto.
        return source.contract(contractBody).compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 契约详情接口
     */
    public Observable<ContractCreateDto> contractDetail(ContractBody contractBody) {
        // A single-object result, so ApiDataErrorTrans replaces the page-list transformer; its
        // type argument is inferred as ContractCreateDto, the type contractCreate and
        // updateContractCreate also return.
        return source.contractDetail(contractBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 创建梦想花园接口
     */
    public Observable<DreamCreateDto> createDream(CreateDreamBody createDreamBody) {
        // createDream, updateDream and dreamDetail all take CreateDreamBody and return
        // DreamCreateDto; only the source method differs.
        return source.createDream(createDreamBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 修改梦想花园
     */
    public Observable<DreamCreateDto> updateDream(CreateDreamBody createDreamBody) {
        // Distinct from dreamUpdate further down, which takes the same body type but calls
        // source.dreamUpdate and delivers only a Boolean.
        return source.updateDream(createDreamBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 梦想花园详情
     */
    public Observable<DreamCreateDto> dreamDetail(CreateDreamBody createDreamBody) {
        return source.dreamDetail(createDreamBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 梦想花园查看日志
     */
    public Observable<DreamLogDto> dreamLog(CreateDreamBody createDreamBody) {
        // dreamLog and depositDream both deliver a DreamLogDto from the same CreateDreamBody
        // input.
        return source.dreamLog(createDreamBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 往梦想花园存入
     */
    public Observable<DreamLogDto> depositDream(CreateDreamBody createDreamBody) {
        // Delivers the DreamLogDto type rather than a Boolean, unlike the other write calls for
        // this body type such as dreamUpdate and dreamDismiss.
        return source.depositDream(createDreamBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 梦想花园提取
     */
    public Observable<ExtractDreamDto> extractDream(CreateDreamBody createDreamBody) {
        // extractDream and allowExtractDream take the same body but deliver different types,
        // ExtractDreamDto and AllowExtractDreamDto; nothing in this class orders one call before
        // the other.
        return source.extractDream(createDreamBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 梦想花园允许提取
     */
    public Observable<AllowExtractDreamDto> allowExtractDream(CreateDreamBody createDreamBody) {
        return source.allowExtractDream(createDreamBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 创建契约
     */
    public Observable<ContractCreateDto> contractCreate(ContractCreateBody contractCreateBody) {
        // contractCreate and updateContractCreate differ only in the source method they reach;
        // both take ContractCreateBody and return ContractCreateDto.
        return source.contractCreate(contractCreateBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 修改契约
     */
    public Observable<ContractCreateDto> updateContractCreate(ContractCreateBody contractCreateBody) {
        return source.updateContractCreate(contractCreateBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 修改契约状态
     */
    public Observable<Boolean> contractStatus(ContractStatusBody createDreamBody) {
        // ApiErrorTrans is used without type arguments, so no element type is inferred for it; the
        // Observable<Boolean> return is reached by unchecked conversion, as in every Boolean
        // method here.
        return source.contractStatus(createDreamBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 修改梦想花园状态
     */
    public Observable<Boolean> dreamStatus(ContractStatusBody createDreamBody) {
        // Uses ContractStatusBody, the body type of the contract status and dismiss calls, even
        // though it reaches source.dreamStatus.
        return source.dreamStatus(createDreamBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 更新梦想花园
     */
    public Observable<Boolean> dreamUpdate(CreateDreamBody createDreamBody) {
        // Boolean counterpart of updateDream: same CreateDreamBody input, different source method
        // and result type.
        return source.dreamUpdate(createDreamBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 梦想花园解除请求
     */
    public Observable<Boolean> dreamDismiss(CreateDreamBody createDreamBody) {
        // The dream side has only this one dismiss call here, whereas contracts have separate
        // request, allow and refuse calls below.
        return source.dreamDismiss(createDreamBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 同意契约请求解除
     */
    public Observable<Boolean> allowContractDismiss(ContractStatusBody contractStatusBody) {
        // allowContractDismiss, refuseContractDismiss and contractDismiss all take
        // ContractStatusBody and differ only in the source method reached.
        return source.allowContractDismiss(contractStatusBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 拒绝契约请求解除
     */
    public Observable<Boolean> refuseContractDismiss(ContractStatusBody contractStatusBody) {
        return source.refuseContractDismiss(contractStatusBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 契约请求解除
     */
    public Observable<Boolean> contractDismiss(ContractStatusBody contractStatusBody) {
        // The request call for contract dismissal; the allow and refuse calls above take the same
        // body type.
        return source.contractDismiss(contractStatusBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 银行卡列表
     */
    public Observable<List<BankListDto>> bankList() {
        // Takes no body, so the source call gets no argument, yet the page-list transformer still
        // applies as it does for paged lists.
        return source.bankList().compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 用户动态列表
     */
    public Observable<List<DynamicListDto>> customerDynamicList(PageIndexBody pageIndexBody) {
        // customerDynamicList, likesList and dynamicCommentList all take PageIndexBody, the body
        // type diaryList also uses, and differ in element type.
        return source.customerDynamicList(pageIndexBody).compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 获取点赞列表
     */
    public Observable<List<LikesListDto>> likesList(PageIndexBody pageIndexBody) {
        return source.likesList(pageIndexBody).compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 动态评论列表
     */
    public Observable<List<DynamicCommentListDto>> dynamicCommentList(PageIndexBody pageIndexBody) {
        // The element type here is DynamicCommentListDto, while the detail and like calls below
        // use the same PageIndexBody for single results and Booleans.
        return source.dynamicCommentList(pageIndexBody).compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 动态详情
     */
    public Observable<DynamicListDto> dynamicDetail(PageIndexBody pageIndexBody) {
        // Delivers one DynamicListDto, the same type diaryList delivers in a List, through
        // ApiDataErrorTrans instead of the page-list transformer.
        return source.dynamicDetail(pageIndexBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 动态点赞
     */
    public Observable<Boolean> submitDynamicLikes(PageIndexBody pageIndexBody) {
        // Calls source.dynamicLikes; the method name and the source name differ.
        return source.dynamicLikes(pageIndexBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 动态设置公开
     */
    public Observable<Boolean> publicStatus(SubmitDynamicBody submitDynamicBody) {
        // publicStatus, complaint, deleteDynamic and submitDynamic share SubmitDynamicBody and
        // each deliver a Boolean.
        return source.publicStatus(submitDynamicBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 动态投诉
     */
    public Observable<Boolean> complaint(SubmitDynamicBody submitDynamicBody) {
        return source.complaint(submitDynamicBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 删除动态
     */
    public Observable<Boolean> deleteDynamic(SubmitDynamicBody submitDynamicBody) {
        return source.deleteDynamic(submitDynamicBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 动态评论点赞
     */
    public Observable<Boolean> dynamicCommentLikes(PageIndexBody pageIndexBody) {
        // One of two dynamicCommentLikes overloads; Java picks it at compile time by the
        // argument's static type, PageIndexBody here and DeleteDynamicCommentBody in the other.
        return source.dynamicCommentLikes(pageIndexBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 发布动态评论
     */
    public Observable<Boolean> submitDynamicComment(SubmitDynamicCommentBody submitDynamicCommentBody) {
        // Takes its own SubmitDynamicCommentBody; deleting or reporting a comment uses
        // DeleteDynamicCommentBody instead.
        return source.submitDynamicComment(submitDynamicCommentBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 关注
     */
    public Observable<Boolean> follow(FollowBody followBody) {
        // follow, unfollow, black and deleteBlack all take FollowBody and differ only in the
        // source method reached.
        return source.follow(followBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 取消关注
     */
    public Observable<Boolean> unfollow(FollowBody followBody) {
        return source.unfollow(followBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 申请权限
     */
    public Observable<Boolean> customerApplyAccess(CustomerApplyAccessBody customerApplyAccessBody) {
        // Takes a full CustomerApplyAccessBody from the caller, unlike authenticationInfo, which
        // builds that body type itself.
        return source.customerApplyAccess(customerApplyAccessBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 认证信息
     */
    public Observable<AuthenticationInfoDto> authenticationInfo(String customerId) {
        // Only withCustomerId is set on the builder, so the other fields of the body keep whatever
        // the builder gives unset fields; callers pass a bare id rather than a body.
        CustomerApplyAccessBody customerApplyAccessBody = CustomerApplyAccessBody.CustomerApplyAccessBodyBuilder.aCustomerApplyAccessBody()
                .withCustomerId(customerId).build();
        return source.authenticationInfo(customerApplyAccessBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 权限信息
     */
    public Observable<AccessInfoDto> accessInfo(CustomerApplyAccessBody customerApplyAccessBody) {
        // Takes the caller's whole CustomerApplyAccessBody, so any fields beyond the id reach the
        // source, which authenticationInfo never sends.
        return source.accessInfo(customerApplyAccessBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 拉黑
     */
    public Observable<Boolean> black(FollowBody followBody) {
        return source.black(followBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 打赏
     */
    public Observable<Boolean> givePoint(GivePointBody pointBody) {
        // givePoint and giveDiamond take the same GivePointBody and differ only in the source
        // method; dailyLogin builds this body type too.
        return source.givePoint(pointBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 钻石打赏
     */
    public Observable<Boolean> giveDiamond(GivePointBody pointBody) {
        return source.giveDiamond(pointBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 注册推送ID
     */
    public Observable<Boolean> registrationID(RegistrationIDBody registrationIDBody) {
        // Sends the caller's RegistrationIDBody and reports only a Boolean outcome.
        return source.registrationID(registrationIDBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 人脸对比
     */
    public Observable<Boolean> face(FaceBody faceBody) {
        // face and faceFinish have separate body types, FaceBody and FaceFinishBody, and both
        // deliver a Boolean.
        return source.face(faceBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 提现
     */
    public Observable<Boolean> withdrawal(WithdrawalBody withdrawalBody) {
        // withdrawal takes WithdrawalBody, while withdrawalDiamond further down takes DiamondBody,
        // so the two withdrawal calls are not interchangeable.
        return source.withdrawal(withdrawalBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 提交人脸结果
     */
    public Observable<Boolean> faceFinish(FaceFinishBody faceFinishBody) {
        // Submits the caller's FaceFinishBody; bizToken is the call here that delivers a
        // BizTokenDto.
        return source.faceFinish(faceFinishBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 每日登陆
     */
    public Observable<DailyLoginDto> dailyLogin() {
        // The id is read from Server.I.getId() when dailyLogin is called, not when the returned
        // Observable is subscribed, so a later change to that id is not seen by an Observable
        // built earlier.
        GivePointBody givePointBody = GivePointBody.GivePointBodyBuilder.aGivePointBody()
                .withCustomerId(Server.I.getId())
                .build();
        // Delivers a DailyLoginDto through ApiDataErrorTrans, the result type being inferred from
        // the return type.
        return source.dailyLogin(givePointBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 删除黑名单
     */
    public Observable<Boolean> deleteBlack(FollowBody followBody) {
        // Removal counterpart of black, taking the same FollowBody.
        return source.deleteBlack(followBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 删除动态评论
     */
    public Observable<Boolean> deleteDynamicComment(DeleteDynamicCommentBody deleteDynamicCommentBody) {
        // deleteDynamicComment and complaintDynamicComment share DeleteDynamicCommentBody and
        // differ only in the source method.
        return source.deleteDynamicComment(deleteDynamicCommentBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 举报动态评论
     */
    public Observable<Boolean> complaintDynamicComment(DeleteDynamicCommentBody deleteDynamicCommentBody) {
        return source.complaintDynamicComment(deleteDynamicCommentBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 动态评论点赞
     */
    public Observable<Boolean> dynamicCommentLikes(DeleteDynamicCommentBody deleteDynamicCommentBody) {
        // The DeleteDynamicCommentBody overload of dynamicCommentLikes; it calls a matching source
        // overload chosen by the same static-type rule.
        return source.dynamicCommentLikes(deleteDynamicCommentBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 编辑用户详情
     */
    public Observable<Boolean> customerDetail(CustomerDetailBody customerDetailBody) {
        // Delivers only a Boolean; customerInfo is the call here that returns a CustomerInfoDto.
        return source.customerDetail(customerDetailBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 钻石状态变更
     */
    public Observable<Boolean> diamondStatus(DiamondStatusBody diamondStatusBody) {
        // DiamondStatusBody is also the body type of customerInfo, so one instance fits both
        // calls.
        return source.diamondStatus(diamondStatusBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 提现钻石
     */
    public Observable<Boolean> withdrawalDiamond(DiamondBody diamondBody) {
        // withdrawalDiamond and addDiamond take the same DiamondBody and differ only in the source
        // method.
        return source.withdrawalDiamond(diamondBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 充值钻石
     */
    public Observable<Boolean> addDiamond(DiamondBody diamondBody) {
        return source.addDiamond(diamondBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 举报用户
     */
    public Observable<Boolean> reportCustomer(ReportCustomerBody reportCustomerBody) {
        // Takes ReportCustomerBody; reports on dynamics and comments use their own bodies above.
        return source.reportCustomer(reportCustomerBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 用户个人主页数据
     */
    public Observable<CustomerHomepageDto> customerHomepage(CustomerHomepageBody customerHomepageBody) {
        // Delivers one CustomerHomepageDto for the caller's CustomerHomepageBody.
        return source.customerHomepage(customerHomepageBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 获取bizToken
     */
    public Observable<BizTokenDto> bizToken() {
        // Takes no body; the result type BizTokenDto is inferred for ApiDataErrorTrans from the
        // return type.
        return source.bizToken().compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * Delivers a List through the page-list transformer like the other list methods, from a
     * ProductListBody.
     */
    public Observable<List<ProductListDto>> productList(ProductListBody productListBody) {
        return source.productList(productListBody).compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description vip说明
     */
    public Observable<VipDataDto> vip() {
        // The source call needs an argument, and a new plain Object with no fields is passed on
        // every call.
        return source.vip(new Object()).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 钻石配置
     */
    public Observable<DiamondConfigDto> diamond() {
        // Takes no body, like bankList and bizToken, and delivers a DiamondConfigDto.
        return source.diamond().compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description openID
     */
    public Observable<OpenidDto> openid(OpenIdBody openIdBody) {
        // openid and order each take their own body and deliver one object through
        // ApiDataErrorTrans.
        return source.openid(openIdBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 下单
     */
    public Observable<OrderDto> order(OrderBody orderBody) {
        return source.order(orderBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    public Observable<CustomerDiamondDto> customerDiamond(CustomerDiamondBody diamondBody) {
        // Delivers a CustomerDiamondDto, built from the caller's CustomerDiamondBody.
        return source.customerDiamond(diamondBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }


    /**
     * @Description 获取用户信息
     */
    public Observable<CustomerInfoDto> customerInfo(DiamondStatusBody diamondStatusBody) {
        // Takes DiamondStatusBody, the same type diamondStatus uses, yet delivers a
        // CustomerInfoDto instead of a Boolean.
        return source.customerInfo(diamondStatusBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 注销账号
     */
    public Observable<Object> deleteAccount(DeleteAccountBody deleteAccountBody) {
        // The return type is Observable<Object>, so ApiDataErrorTrans gets Object as its inferred
        // type argument, unlike the Boolean write calls, which use ApiErrorTrans.
        return source.deleteAccount(deleteAccountBody).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 发布动态
     */
    public Observable<Boolean> submitDynamic(SubmitDynamicBody submitDynamicBody) {
        // Takes the SubmitDynamicBody type shared with publicStatus, complaint and deleteDynamic.
        return source.submitDynamic(submitDynamicBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * @Description 修改权限状态
     */
    public Observable<Boolean> accessStatus(AccessStatusBody accessStatusBody) {
        // Takes AccessStatusBody, separate from the CustomerApplyAccessBody of the apply and info
        // calls, and delivers a Boolean.
        return source.accessStatus(accessStatusBody).compose(new ApiErrorTrans("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

}
