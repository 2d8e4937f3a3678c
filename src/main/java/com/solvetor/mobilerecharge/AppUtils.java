/*
 * Collects the app's shared constants and one string helper in a single static holder. Most
 * constants are request URL templates whose angle-bracket tokens, such as <mob>, <pin> or <stdt>,
 * are placeholders; the constants are final and nothing here fills them, so callers must
 * substitute real values before sending a request. The rest are key strings named as preferences,
 * SMS text templates and a shared list. Two non-final static strings hold a mobile number and PIN,
 * so a value assigned by one part of the app is seen by every other reader in the same process.
 * arrayToString joins the non-empty entries of an array with commas.
 */
package com.solvetor.mobilerecharge;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static members, so the class is used without creating an instance and keeps no per-object
 * state.
 */
public class AppUtils {
    /**
     * The login template takes <mob> and <pin>, the same pair that most later AndroidApi.asmx
     * templates carry as MobileNo and PinNo.
     */
    public static final String LOGIN_URL="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/Authentication?MobileNo=<mob>&PinNo=<pin>";

    /**
     * Profile read and update both carry the caller's <mobile_number> and <pinnumber>; the update
     * template adds one token per profile field, StateId and CityId included.
     */
    public static final String GETMYPROFILE_URL_PARAMETERS="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/GetUserInfo?MobileNo=<mobile_number>&PinNo=<pinnumber>";
    public static final String UPDATEMYPROFILE_URL_PARAMETERS="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/UpdateUserInfo?MobileNo=<mobile_number>&PinNo=<pinnumber>&UserName=<usrnm>&PhoneNo=<usrmob>&FirstName=<usrfirstnm>&LastName=<usrlastnm>&Email=<email>&Address=<usraddress>&CompanyName=<usrcompany>&AddharNo=<usraadhaar>&PanNo=<usrpan>&GSTNo=<usrgst>&StateId=<stid>&CityId=<ctid>";
    public static final String GETSTATE_URL_PARAMETERS="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/statelist?MobileNo=<mobile_number>&PinNo=<pinnumber>";
    /**
     * Unlike statelist, citylist also needs a <stid> token, so a state id must be known before
     * cities can be requested.
     */
    public static final String GETCITY_URL_PARAMETERS="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/citylist?MobileNo=<mobile_number>&PinNo=<pinnumber>&StateId=<stid>";
    /**
     * URL2 ends with "?" and URL3 ends with "/", so neither is complete on its own: URL2 expects a
     * query string after it, such as RECHARGE_REQUEST_URL_PARAMETERS, while URL3 expects a method
     * path.
     */
    public static final String RECHARGE_REQUEST_URL2 = "https://wallet.rechargehub.example/ReCharge/APIs.aspx?";
    public static final String RECHARGE_REQUEST_URL3 = "https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/";
    /**
     * This has no leading "?" or "&", so it fits directly after URL2, giving
     * ".../APIs.aspx?Mob=<mobile_number>&message=<message>&source=ANDROID" before substitution.
     */
    public static final String RECHARGE_REQUEST_URL_PARAMETERS = "Mob=<mobile_number>&message=<message>&source=ANDROID";



    /**
     * Each report comes as a pair: the "old" constant takes only the credentials, while its
     * partner calls the ...Date method and adds <stdt> and <etdt> for a date range.
     */
    public static final String CREDIT_URL_PARAMETERSold="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/MyTopUp?MobileNo=<mobile_number>&PinNo=<pinnumber>";
    public static final String CREDIT_URL_PARAMETERS="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/MyTopUpDate?MobileNo=<mobile_number>&PinNo=<pinnumber>&StartDate=<stdt>&EndDate=<etdt>";
    public static final String DEBIT_URL_PARAMETERSold="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/MydownLinePayment?MobileNo=<mobile_number>&PinNo=<pinnumber>";
    public static final String DEBIT_URL_PARAMETERS="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/MydownLinePaymentDate?MobileNo=<mobile_number>&PinNo=<pinnumber>&StartDate=<stdt>&EndDate=<etdt>";
    public static final String REFUND_URL_PARAMETERSold="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/RefundReport?MobileNo=<mobile_number>&PinNo=<pinnumber>";
    public static final String REFUND_URL_PARAMETERS="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/RefundReportDate?MobileNo=<mobile_number>&PinNo=<pinnumber>&StartDate=<stdt>&EndDate=<etdt>";
    public static final String OTFREPORT_URL_PARAMETERS="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/OTFCommissionList?MobileNo=<mobile_number>&PinNo=<pinnumber>&StartDate=<stdt>&EndDate=<etdt>";
    /**
     * The commission list takes only credentials; the date-wise version on the next line takes a
     * single <dt1> day rather than a range.
     */
    public static final String COMMISION_URL_PARAMETERS="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/CommissionList?MobileNo=<mobile_number>&PinNo=<pinnumber>";
    public static final String COMMISIONDATE_URL_PARAMETERS="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/DateWiseCommission?MobileNo=<mobile_number>&PinNo=<pinnumber>&Date=<dt1>";
    /**
     * This uses the APIAndroid.aspx style, with Mob, lowercase pin and a fixed Cmd value, rather
     * than the MobileNo/PinNo style of AndroidApi.asmx.
     */
    public static final String OFFER_URL="https://wallet.rechargehub.example/ReCharge/APIAndroid.aspx?Mob=<mobile_number>&pin=<pin>&Cmd=OFFERLIST&source=ANDROID";

    /**
     * Plan-service templates pack every argument into the single Url query value, separated by
     * %7C, the percent-encoding of "|". After substitution, tel=<mobi> and operator=<optr>
     * therefore stay inside that one value.
     */
    public static final String ROFFER_URL="http://plans.rechargehub.example/MPLAN/Services/API.asmx/ROFFER?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>";
    public static final String MOBILE_OPERATOR_URL="http://plans.rechargehub.example/MPLAN/Services/API.asmx/Mobile_Check?Url=apikey=YOUR_API_KEY%7Ctel=<mobi>";
    /**
     * These three templates call the same endpoint with a fixed operator value. They differ in
     * their extra token: <cir> for circle, none at all, or <stdcd> for stdcode.
     */
    public static final String BSNLPREPAID_INFO_URL="http://plans.rechargehub.example/MPLAN/Services/API.asmx/BSNL?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=BsnlPP%7Ccircle=<cir>";
    public static final String BSNLPOSTPAID_INFO_URL="http://plans.rechargehub.example/MPLAN/Services/API.asmx/BSNL?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=Bsnlpost";
    public static final String BSNLLANDLINE_INFO_URL="http://plans.rechargehub.example/MPLAN/Services/API.asmx/BSNL?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=BsnlLL%7Cstdcode=<stdcd>";
    /**
     * The operator check needs only the number in <mobi>; the info template after it also needs
     * <optr>.
     */
    public static final String DTH_OPERATOR_URL="http://plans.rechargehub.example/MPLAN/Services/API.asmx/DTH_Check?Url=apikey=YOUR_API_KEY%7Ctel=<mobi>";
    public static final String DTH_INFO_URL="http://plans.rechargehub.example/MPLAN/Services/API.asmx/DTH_CUSTOMER_INFO?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>";
    /**
     * These are not final, so they act as shared mutable state: any assignment replaces the value
     * for every later reader, and nothing here synchronizes access.
     */
    public static String RECHARGE_REQUEST_MOBILENO="9000000000";
    public static String RECHARGE_REQUEST_PIN="";

    public static final String ELECTRICITY_INFO_URL="http://plans.rechargehub.example/MPLAN/Services/API.asmx/ELECTRICITY_INFO?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>";
    /**
     * The bill-fetch template uses a different service path and plain query parameters, <srtyp>,
     * <opnm>, <accno>, <op1> and <op2>, instead of the %7C-packed Url value.
     */
    public static final String ELECTRICITYBILL_INFO_URL1="http://wallet.rechargehub.example/ReCharge/CyberPlatBBPS.asmx/BillFatch?ServiceType=<srtyp>&ServiceName=<opnm>&AccountNumber=<accno>&Option1=<op1>&Option2=<op2>";
    /**
     * The three templates below share the <mobi> token; only the third carries an <otp> token,
     * while the second sends none.
     */
    public static final String JIONAME_INFO_URL="http://plans.rechargehub.example/MPLAN/Services/API.asmx/JIO_NAME_CHECK?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=jioname";
    public static final String JIONAME_GETOTP_URL="http://plans.rechargehub.example/MPLAN/Services/API.asmx/JIO_OTP?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>";
    public static final String JIONAME_SENDOTP_URL="http://plans.rechargehub.example/MPLAN/Services/API.asmx/JIO_CHECK?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=jiocheck%7Cotp=<otp>";
    public static final String GAS_INFO_URL="http://plans.rechargehub.example/MPLAN/Services/API.asmx/GAS_INFO?Url=apikey=YOUR_API_KEY%7Coffer=roffer%7Ctel=<mobi>%7Coperator=<optr>";

    /**
     * A fixed prefix is written in front of <mob>, so the token must hold the number without it.
     * <msg> sits in a query string, so spaces or "&" in it need percent-encoding.
     */
    public static final String Whatsapp_Api="https://api.whatsapp.com/send?phone=91<mob>&text=<msg>";

    /**
     * From here on, many endpoints come in pairs: the "1" version calls the plain method, and the
     * "dmr" version calls the matching ...DMR method and appends &Balance=DMR.
     */
    public static final String OUTSTANDINGBALANCE_URL1="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/OutstadingBalance?MobileNo=<mob>&PinNo=<pin>";
    public static final String OUTSTANDINGBALANCE_URLdmr="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/OutstadingBalanceDMR?MobileNo=<mob>&PinNo=<pin>&Balance=DMR";
    /**
     * The downline statement filters by child id <cid>; the "my" statement below filters by parent
     * id <pid> instead. Both take a <sdt> to <edt> range.
     */
    public static final String OUTSTANDINGSTATEMENT_URL1="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/GetDownlineOutstandingStatement?MobileNo=<mob>&PinNo=<pin>&Cid=<cid>&StartDate=<sdt>&EndDate=<edt>";
    public static final String OUTSTANDINGSTATEMENT_URLdmr="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/GetDownlineOutstandingStatementDMR?MobileNo=<mob>&PinNo=<pin>&Cid=<cid>&StartDate=<sdt>&EndDate=<edt>&Balance=DMR";
    public static final String MYOUTSTANDINGSTATEMENT_URL1="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/GetMyOutstandingStatement?MobileNo=<mob>&PinNo=<pin>&Pid=<pid>&StartDate=<sdt>&EndDate=<edt>";
    public static final String MYOUTSTANDINGSTATEMENT_URLdmr="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/GetMyOutstandingStatementDMR?MobileNo=<mob>&PinNo=<pin>&Pid=<pid>&StartDate=<sdt>&EndDate=<edt>&Balance=DMR";
    /**
     * Cid is left empty with no token here. GETCOMMBYCID_URL calls the same method but fills Cid
     * from <cid>, so it narrows the list to one child.
     */
    public static final String OUTSTANDINGDOWNLINE_URL1="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/GetDownlineOutstandingList?MobileNo=<mob>&PinNo=<pin>&Cid=";
    public static final String OUTSTANDINGDOWNLINE_URLdmr="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/GetDownlineOutstandingListDMR?MobileNo=<mob>&PinNo=<pin>&Cid=&Balance=DMR";

    /**
     * Both add and adjust take an amount <amt>, a credit/debit flag <cd> and a remark <rmk>.
     * Adjustment also names both parent and child by id and username.
     */
    public static final String ADDOUTSTANDING_URL1="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/AddOutstanding?MobileNo=<mob>&PinNo=<pin>&RequestedMoNo=<rmo>&AdvanceCommision=<adcm>&Amount=<amt>&CrDr=<cd>&Remark=<rmk>";
    public static final String ADDOUTSTANDING_URLdmr="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/AddOutstandingDMR?MobileNo=<mob>&PinNo=<pin>&RequestedMoNo=<rmo>&AdvanceCommision=<adcm>&Amount=<amt>&CrDr=<cd>&Remark=<rmk>&Balance=DMR";
    public static final String ADJUSTOUTSTANDING_URL1="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/OutstadingAdjustment?MobileNo=<mob>&PinNo=<pin>&ParentId=<pid>&ParentUsername=<pnm>&ChildId=<cid>&ChildUsername=<cnm>&Amount=<amt>&CrDr=<cd>&Remark=<rmk>";
    public static final String ADJUSTOUTSTANDING_URLdmr="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/OutstadingAdjustmentDMR?MobileNo=<mob>&PinNo=<pin>&ParentId=<pid>&ParentUsername=<pnm>&ChildId=<cid>&ChildUsername=<cnm>&Amount=<amt>&CrDr=<cd>&Remark=<rmk>&Balance=DMR";
    public static final String BANKDETAIL_URL1="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/GetMyBankDetail?MobileNo=<mob>&PinNo=<pin>";
    /**
     * The three collection variants differ in their commission fields. The plain one sends
     * AdvanceCommision. WithTransfer replaces it with Flat. Partial sends AdvCommission and Flat,
     * and also adds PartialBalanceTransfer from <prtamt>.
     */
    public static final String COLLECTION_URL1="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/PaymentCollection?MobileNo=<mob>&PinNo=<pin>&ParentBankDetail=<pbnk>&ChildBankName=<cbnk>&ChildAccountNo=<cacc>&TransferId=<utr>&Paymenttype=<ptyp>&ChildId=<cid>&ChildUsername=<cnm>&AmountWithCommission=<advamt>&AdvanceCommision=<advcomm>&Amounts=<amt>&Remarks=<rmk>";
    public static final String COLLECTION_URLdmr="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/PaymentCollectionDMR?MobileNo=<mob>&PinNo=<pin>&ParentBankDetail=<pbnk>&ChildBankName=<cbnk>&ChildAccountNo=<cacc>&TransferId=<utr>&Paymenttype=<ptyp>&ChildId=<cid>&ChildUsername=<cnm>&AmountWithCommission=<advamt>&AdvanceCommision=<advcomm>&Amounts=<amt>&Remarks=<rmk>&Balance=DMR";
    public static final String COLLECTIONWITHTFR_URL1="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/PaymentCollectionWithTransfer?MobileNo=<mob>&PinNo=<pin>&ParentBankDetail=<pbnk>&ChildBankName=<cbnk>&ChildAccountNo=<cacc>&TransferId=<utr>&Paymenttype=<ptyp>&ChildId=<cid>&ChildUsername=<cnm>&AmountWithCommission=<advamt>&Flat=<flt>&Amounts=<amt>&Remarks=<rmk>";
    public static final String COLLECTIONWITHTFR_URLdmr="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/PaymentCollectionWithTransferDMR?MobileNo=<mob>&PinNo=<pin>&ParentBankDetail=<pbnk>&ChildBankName=<cbnk>&ChildAccountNo=<cacc>&TransferId=<utr>&Paymenttype=<ptyp>&ChildId=<cid>&ChildUsername=<cnm>&AmountWithCommission=<advamt>&Flat=<flt>&Amounts=<amt>&Remarks=<rmk>&Balance=DMR";
    public static final String COLLECTIONWITHTFRPARTIAL_URL1="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/PaymentCollectionWithPartialTransfer?MobileNo=<mob>&PinNo=<pin>&ParentBankDetail=<pbnk>&ChildBankName=<cbnk>&ChildAccountNo=<cacc>&TransferId=<utr>&Paymenttype=<ptyp>&ChildId=<cid>&ChildUsername=<cnm>&AmountWithCommission=<advamt>&AdvCommission=<advcomm>&Flat=<flt>&Amounts=<amt>&PartialBalanceTransfer=<prtamt>&Remarks=<rmk>";
    public static final String COLLECTIONWITHTFRPARTIAL_URLdmr="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/PaymentCollectionWithPartialTransferDMR?MobileNo=<mob>&PinNo=<pin>&ParentBankDetail=<pbnk>&ChildBankName=<cbnk>&ChildAccountNo=<cacc>&TransferId=<utr>&Paymenttype=<ptyp>&ChildId=<cid>&ChildUsername=<cnm>&AmountWithCommission=<advamt>&AdvCommission=<advcomm>&Flat=<flt>&Amounts=<amt>&PartialBalanceTransfer=<prtamt>&Remarks=<rmk>&Balance=DMR";


    /**
     * Besides the caller's own credentials, the child tree takes the target user's id <uid> and
     * mobile <umob>.
     */
    public static final String CHILDTREE_URL_PARAMETERS1="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/GetchiledTree?MobileNo=<mob>&PinNo=<pin>&UserId=<uid>&UserMobileNo=<umob>";

    /**
     * Processing a payment request sends both the requested and approved amounts, plus a separate
     * balance-transfer amount <btamt>, so these three values can differ.
     */
    public static final String PAYPARTIALTFR_URL_PARAMETERS = "https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/PaymentRequestProcessNew?MobileNo=<mob>&PinNo=<pin>&PaymentReqId=<pid>&ProcessStatus=<st>&RequestAmount=<ramt>&ApproveAmount=<appamt>&BalanceTransferAmount=<btamt>&CreatedBy=<cby>";
    public static final String PAYREQLIST_PARAMETERS = "https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/ChiledPaymentRequestList?MobileNo=<mob>&PinNo=<pin>&StartDate=<dt1>&EndDate=<dt2>";
    public static final String EDITCOMMISSION_URL1="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/UpdateOutstandingCommission?MobileNo=<mob>&PinNo=<pin>&CId=<cid>&AdvanceCommision=<comm>";
    public static final String EDITCOMMISSION_URLdmr="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/UpdateOutstandingCommissionDMR?MobileNo=<mob>&PinNo=<pin>&CId=<cid>&AdvanceCommision=<comm>&Balance=DMR";
    public static final String GETCOMMBYCID_URL="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/GetDownlineOutstandingList?MobileNo=<mob>&PinNo=<pin>&Cid=<cid>";
    public static final String GETCOMMBYCID_URLdmr="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/GetDownlineOutstandingListDMR?MobileNo=<mob>&PinNo=<pin>&Cid=<cid>&Balance=DMR";


    public static final String SIMPLE_PLAN_URL="http://plans.rechargehub.example/MPLAN/Services/API.asmx/SIMPLE?Url=apikey=YOUR_API_KEY%7Ccricle=<cirl>%7Coperator=<optr>";
    public static final String DTH_PLANSIMPLE_URL="http://plans.rechargehub.example/MPLAN/Services/API.asmx/DTH?Url=apikey=YOUR_API_KEY%7Coperator=<optr>";
    public static final String DTH_PLANCHANNEL_URL="http://plans.rechargehub.example/MPLAN/Services/API.asmx/DTHPLANS?Url=apikey=YOUR_API_KEY%7Coperator=<optr>";
    /**
     * The DTH parameter strings below start with "?", so each is appended directly to this base.
     * The scheme variant adds ServiceId from <serviceid>.
     */
    public static final String DTH_PAYMENT_REQUEST_URL="https://wallet.rechargehub.example/ReCharge/APIAndroid.aspx";
    public static final String DTH_PAYMENT_REQUEST_URL_PARAMETERS="?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&source=ANDROID";
    public static final String DTH_SCHEME_REQUEST_URL_PARAMETERS="?Mob=<mobileno>&pin=<pinnumber>&Cmd=<comm>&ServiceId=<serviceid>&source=ANDROID";
    public static final String FOS_Statements="https://wallet.rechargehub.example/ReCharge/APIAndroid.aspx?Mob=<mobileno>&pin=<pinnumber>&StartDate=<startdt>&EndDate=<enddt>&Cmd=FosStatement&source=ANDROID";

    /**
     * This generalizes FOS_Statements: the fixed Cmd=FosStatement becomes a <cmd> token, so one
     * template serves several date-ranged reports.
     */
    public static final String Reports="https://wallet.rechargehub.example/ReCharge/APIAndroid.aspx?Mob=<mobileno>&pin=<pinnumber>&StartDate=<startdt>&EndDate=<enddt>&Cmd=<cmd>&source=ANDROID";

    public static final String GETCHILDFOS_URL_PARAMETERS1="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/GetChildDetail?MobileNo=<mobileno>&PinNo=<pinnumber>";
    /**
     * This starts with "?" and uses the Mob/pin/Cmd form, so it is a suffix rather than a full
     * URL. Its pin value uses the <message> token, so the PIN goes into that token.
     */
    public static final String GETCHILD_URL_PARAMETERS1="?Mob=<mobile_number>&pin=<message>&Cmd=GETCHILD&source=ANDROID";
    public static final String GETCHILD_URL_PARAMETERSdmr1="https://wallet.rechargehub.example/Recharge/AndroidApi.asmx/GetChildDetailDMR?MobileNo=<mobile_number>&PinNo=<message>&Balance=DMR";


    /**
     * This starts with "&", so it can only be appended to a URL that already has a query. It
     * writes lowercase "balance", unlike the "&Balance=DMR" built into the full templates above.
     */
    public static final String DMR_EXTRA_PARAMETERS="&balance=DMR";


    /**
     * The money-transfer templates use CBRMoneytransfer.asmx. Apart from the bank list and IMPS
     * lookups, they identify the customer by <validation_mobileno> or by a remitter id <rmid>, and
     * the later calls add beneficiary details.
     */
    public static final String Validate_cyber_DMT1="https://wallet.rechargehub.example/ReCharge/CBRMoneytransfer.asmx/ValidateCustomer?MobileNo=<mobile_number>&PinNo=<pinno>&mobilenumber=<validation_mobileno>";
    public static final String ValidateOTP_cyber_DMT1="https://wallet.rechargehub.example/ReCharge/CBRMoneytransfer.asmx/ValidateCustomerOTP?MobileNo=<mobile_number>&PinNo=<pinno>&mobilenumber=<validation_mobileno>&OTP=<otp>&RemitterId=<rmid>";
    public static final String Registration_cyber_DMT1="https://wallet.rechargehub.example/ReCharge/CBRMoneytransfer.asmx/CreateAccount?MobileNo=<mobile_number>&PinNo=<pinno>&mobilenumber=<validation_mobileno>&FirstName=<fname>&LastName=<lname>&pincode=<pincd>";
    public static final String AddBeneficiary_cyber_DMT1="https://wallet.rechargehub.example/ReCharge/CBRMoneytransfer.asmx/AddRecipient?MobileNo=<mobile_number>&PinNo=<pinno>&RemId=<rmid>&FirstName=<fname>&LastName=<lname>&AccountNumber=<accno>&ifsc=<ifsccd>&benmobileno=<benmob>";
    public static final String VarifyBeneficiary_cyber_DMT1="https://wallet.rechargehub.example/ReCharge/CBRMoneytransfer.asmx/VerifyBeneficiary?MobileNo=<mobile_number>&PinNo=<pinno>&remid=<rmid>&benid=<benid>&otp=<otp>";
    /**
     * The <pinno> token appears twice here, in PinNo and pinnno. A caller using String.replace,
     * which replaces every occurrence, fills both with one call.
     */
    public static final String ValidateBeneficiary_cyber_DMT1="https://wallet.rechargehub.example/ReCharge/CBRMoneytransfer.asmx/validatebeneficiary?MobileNo=<mobile_number>&PinNo=<pinno>&sndrMobileNo=<validation_mobileno>&BenName=<bennm>&RecipientId=<benid>&BenAccountNo=<accno>&BenIFSC=<ifsc>&benbankname=<bnknm>&benmobileno=<benmo>&pinnno=<pinno>";
    /**
     * SendMoney has two PIN tokens, <pinno> and <pinno2>, which can be filled separately. Its
     * servicename is fixed in the template rather than given as a token.
     */
    public static final String Sendmoney_cyber_DMT1="https://wallet.rechargehub.example/ReCharge/CBRMoneytransfer.asmx/SendMoney?MobileNo=<mobile_number>&PinNo=<pinno>&Amount=<amnt>&pinnumber=<pinno2>&sndrmobile=<validation_mobileno>&servicename=2&benid=<benid>&benmobile=<benmob>&benname=<bennm>&benbankname=<bnknm>&benaccountno=<accno>&ifsc=<ifsc>";
    /**
     * The FirstName and LastName values here are written into the template rather than left as
     * tokens, so substitution never changes them.
     */
    public static final String ResendOTP_cyber_DMT1="https://wallet.rechargehub.example/ReCharge/CBRMoneytransfer.asmx/ResendOtp?MobileNo=<mobile_number>&PinNo=<pinno>&benmobilenumber=<benmob>&PinCode=<pincd>&RemId=<rmid>&BenId=<benid>&LastName=abc&FirstName=rty&AccountNo=<accno>&IFSC=<ifsc>";
    public static final String Transactionlist_cyber_DMT1="https://wallet.rechargehub.example/ReCharge/CBRMoneytransfer.asmx/TransactionList?MobileNo=<mobile_number>&PinNo=<pinno>&SenderMobileno=<validation_mobileno>";
    public static final String Statuscheck_cyber_DMT1="https://wallet.rechargehub.example/ReCharge/CBRMoneytransfer.asmx/StatusCheck?MobileNo=<mobile_number>&PinNo=<pinno>&RechargeId=<rid>";
    public static final String Banklist_cyber_DMT1="https://wallet.rechargehub.example/ReCharge/CBRMoneytransfer.asmx/Banklist?MobileNo=<mobile_number>&PinNo=<pinno>";
    public static final String BankIMPS_cyber_DMT1="https://wallet.rechargehub.example/ReCharge/CBRMoneytransfer.asmx/BankIMPS?BankName=<bknm>&MobileNo=<mobile_number>&PinNo=<pinno>";
    public static final String DMRcharges_cyber_DMT1="https://wallet.rechargehub.example/ReCharge/CBRMoneytransfer.asmx/DMRCharges?MobileNo=<mobile_number>&PinNo=<pinno>&Amount=<amnt>";

    public static final String Check_DMR_Status1="https://wallet.rechargehub.example/Recharge/MoneyTransfer.asmx/DMRGateWay?MobileNo=<mobile_number>&Pinno=<pinno>";




    /**
     * DMRGateway is fixed to All, so only the credentials and the <dt1> to <dt2> range vary.
     */
    public static final String DMRTRANSLIST_PARAMETERS1="https://wallet.rechargehub.example/ReCharge/AndroidApi.asmx/DMRTransactionListByDateIdandGateWay?MobileNo=<mobile_number>&PinNo=<pinno>&StartDate=<dt1>&EndDate=<dt2>&DMRGateway=All";

    /**
     * These strings are the keys under which values are stored and read back. Changing one means
     * data saved under the old string will no longer be found by that key.
     */
    public static final String UB_PREFERENCE = "ub_balance";
    public static final String UN_PREFERENCE = "un_name";
    public static final String UT_PREFERENCE = "ut_type";
    public static final String remitterId_PREF = "remitterId";
    public static final String pincode_PREF = "remitpincode";
    public static final String NewMsg_PREFERENCE = "newmsg";
    public static final String PAYMENTSMS_PREFERENCE = "paysms";
    public static final String LIMIT_AMOUNT_PREF = "limitamount";
    public static final String VALIDATE_MOB_PREF = "valimob";
    public static final String PURCHASESMS_PREFERENCE = "pursms";
    public static final String OUTSTANDINGSMS_PREFERENCE = "outsms";
    public static final String AUTO_DTHINFO_PREF = "autodthinfo";
    public static final String DMRVerificationCharges_PREF = "DMRVerificationChargespref";
    /**
     * One mutable list shared by every reader in the process. It starts empty, is not
     * synchronized, and anything added here stays until code removes it.
     */
    public static List<BankBean> allbanklist=new ArrayList<>();
    /**
     * In the SMS templates, <amnt> is the balance and <amt> the transaction amount. Because the
     * token strings differ, replacing "<amt>" leaves "<amnt>" untouched.
     */
    public static final String PAYMENTSMS_STRING="Dear <child>, Your Balance on Date <dt> is Rs.<amnt>. Thank you for your Payment of Rs.<amt>";
    public static final String PURCHASESMS_STRING="Dear <child>, Your Balance on Date <dt> is Rs.<amnt>. Thank you for your Purchase of Rs.<amt>";
    /**
     * The outstanding-balance message has no <amt> token but adds <parent> for the sender.
     */
    public static final String OUTSTANDINGSMS_STRING="Dear <child>, Your Oustanding Balance on Date <dt> is Rs.<amnt>. From <parent>";
    public static final String DROP_IN_INBOX_PREFERENCE = "drop_in_inbox";
    public static final String SERVER_PREFERENCE = "server_pref";
    public static final String PIN_EDIT_TEXT_PREFERENCE = "pin";
    public static final String USER_NAME_EDIT_TEXT_PREFERENCE = "username";
    public static final String REMEMBER_ME_PREFERENCE = "remme";
    /**
     * This has the same value as DMR_EXTRA_PARAMETERS, so either constant appends the same
     * lowercase balance parameter.
     */
    public static final String DMR_EXTRA_PARAMETERS1="&balance=DMR";
    /**
     * There is no trailing slash, so any relative path joined to this base needs its own leading
     * "/".
     */
    public static final String OFFER_IMAGE_URL = "http://wallet.rechargehub.example/Recharge";

    /**
     * This has the same value as DTH_PAYMENT_REQUEST_URL, so suffixes built for one fit the other.
     */
    public static final String OFFER_SUBMIT_URL="https://wallet.rechargehub.example/ReCharge/APIAndroid.aspx";

    /**
     * Returns the non-null, non-empty entries joined by commas, skipping the rest. For example,
     * {"", "a", null, "b"} gives "a,b", and an empty array gives "". A null array throws
     * NullPointerException at data.length.
     */
    public static String arrayToString(String[] data){
        StringBuilder stringBuilder = new StringBuilder();

        for (int i=0;i<data.length;i++){
            // While the builder is still empty, both branches append the entry without a comma, so
            // index 0 takes no path the else branch lacks.
            if (i==0) {
                if (data[i]!=null && !data[i].equals("")){
                    stringBuilder.append(data[i]);
                }

            } else {
                // The comma depends on what has been appended so far, not on the index, so skipped
                // leading entries never leave a leading comma.
                if (data[i]!=null && !data[i].equals(""))
                    stringBuilder.append(stringBuilder.length() > 0 ? "," + data[i] : data[i]);
            }
        }
        return stringBuilder.toString();
    }


    /**
     * The text contains \n line breaks, so it shows as several lines wherever it is displayed or
     * sent.
     */
    public static final String share_text="Hello, \nLeo Recharge is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.solvetor.mobilerecharge";
}
