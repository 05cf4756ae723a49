/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding subclass,
 * and answers the reverse and name lookups the data binding library asks of a mapper. A resource
 * id is first narrowed to a local id from 1 to 173 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder switches on that local id, checks the root view's tag against the one exact string
 * expected for that layout, and constructs the binding, throwing when the tag is absent or
 * differs. getLayoutId maps such a tag string back to its resource id, and convertBrIdToString
 * names a bindable-property index. Unknown ids yield 0 or null rather than exceptions, and
 * collectDependencies supplies three further mappers.
 */
package com.dravovel.mobileirdc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.databinding.ActivityAboutAppBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAccountChangeNewphoneBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAccountChangePhoneBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAccountManageBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAssistantManagementBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationInfoBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationPhoneBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCancelAccountSubmitBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCancelAccountSubmittedBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCardPackageBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityChangeTeenagersPasswordBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCollectBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCollectNewBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCommonProblemBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityContactUsBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityEditAccountNumberBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityGameDetailBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityGameEvaluateBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityGameMoreTypeBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityGameSearchBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityGameTypeBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityHelpCenter1BindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityHelpCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityInformationDetailsBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityLogin1BindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityMainBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityMessageNewnotifyBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityMobileirdcBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityMyWalletBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityPersonalInformationBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityPublishCommentBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityPushBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityRedemptionCodeBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivitySystemSettingBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityTaskCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityTeenagersBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityTeenagersPasswordBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityTeenagersVerificationCodeBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityVerificationCodeBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityWebBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityWelcomeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAccountDeleteConfirmBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAddAccountBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAdvertCommonBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAdvertFirstBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAntiAddictionBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAppointmentNoticeConfirmBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAuthenticationBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAuthenticationInGameBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogBuyOwnVersionBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogCloudPhoneGameSettingsMenuBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogCompleteRegistrationSignInBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogEditKeyNameTipsBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogExitWithoutEditingBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGameSpeedMeasurementAbnormalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGameSpeedMeasurementBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGameStartedFeedbackBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGuideChooseModeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGuideOperationDemonstrationBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGuideSuspendedBarBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogHelpCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogLongTimeNoOperationBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMessagePushPermissionBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMinorConsumptionProtectionBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMinorConsumptionProtectionNoticeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMobileGameDownloadTipsBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMobileGameServerSelectBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMultiImageWordBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogNetworkAbnormalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogNotSavedTipsBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogNotSignedTodayBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogNoviceGuideStrategyBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogOffMachineSettlementBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogOpenMemberBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogOpenMemberForArchiveBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogOperationSettingsMenuBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogPayWebHorizontalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogQueueCancelBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogRechargeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogReconnectTipsHorizontalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogReconnectTipsVerticalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogReminderInsufficientBalanceBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogRepairHorizontalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogReplyEvaluationBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSelectGameListBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSelectGameLoginModeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSign1BindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSignInNotificationAuthorityBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSignInSucceededBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSpecialPackageBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSuccessfulWithdrawalApplicationBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSwitchServerBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogTomorrowRewardTipsBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogWithdrawalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogWithdrawalSecurityVerificationBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentAutoLoginBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentBindPhoneBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentCloudComputerBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentCloudGame1BindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentCollectGameBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameArchiveBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameCommentBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameDetailBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameIntroductionBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameTypeBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentHangUpSettingsBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentHomeBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentKeyEditHandleBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentKeyEditKeyboardBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentKeyEditMouseBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentKeyEditRockerBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentMobileirdcBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentOperationSettingsBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentOperationSettingsForCloudGameBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentOperationTutorialBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentPhoneLoginBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentScreenSettingsBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentUserCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentVerifyPhoneBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemAssistantListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemChooseModeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame1BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame2BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame3BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame4BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame5BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame7BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemDialogGameAreaBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemDlcListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemEquipmentOperationModeForCloudGameListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemEquipmentOperationModeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemGameLoginModeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemGameOperationModeForCloudGameListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemGameOperationModeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemHelpCenterMenuListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemKeyTabListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemOpenMemberMealListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemOpenMemberTypeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemOtherKeyTabListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemQuestionImageListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemQuestionTypeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemRechargeTypeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemReplyEvaluationListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemResolutionSettingListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemScreenSettingForVipListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemScreenSettingListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSelectFileListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSelectSetmealPayCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSelectedCollectionGameListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSelectedPartitionListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSettingMenuListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSignInSucceededRewardListFirstBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSignInSucceededRewardListSecondBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemStandbyTimeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSwitchServerListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemTaskCenterDaily2BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemTomorrowRewardListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemToolbarBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemTopRankingGameListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemUserEvaluationBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemUserMenuListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemWheelItemListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemWithdrawalAmountListBindingImpl;
import com.dravovel.mobileirdc.databinding.LayoutFcGameDrawerStartBindingImpl;
import com.dravovel.mobileirdc.databinding.LayoutTeenagersEmptyBindingImpl;
import com.dravovel.mobileirdc.databinding.PlayAdvertDialogLayoutBindingImpl;
import com.dravovel.mobileirdc.databinding.PlayAdvertRewardDialogLayoutBindingImpl;
import com.dravovel.mobileirdc.databinding.PlayAdvertSuccessDialogLayoutBindingImpl;
import com.dravovel.mobileirdc.databinding.ViewConnectedForMoreThan30MinutesBindingImpl;
import com.dravovel.mobileirdc.databinding.ViewKeyEditingBindingImpl;
import com.dravovel.mobileirdc.databinding.ViewRemainingGameDurationBindingImpl;
import com.dravovel.mobileirdc.databinding.ViewTopRankingContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-instance state: every table is static and is filled once during class
 * initialization, so instances are cheap and interchangeable. The JVM's class-initialization
 * guarantee means any thread that reads a table afterwards sees it complete. One layout touches
 * four places that must agree: its local id constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, its
 * switch case with the expected tag string, and its put into InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder reads 0 as "not a layout of this mapper". A constant set to 0 would make its
   * layout unreachable. The values only need to be unique, positive and matched by a switch case.
   * They run from 1 to 173 in the alphabetical order of the layout names.
   */
  private final static int LAYOUT_ACTIVITYABOUTAPP = 1;

  /**
   * activity_account_change_newphone (2) sorts before activity_account_change_phone (3) because
   * 'n' orders before 'p'. The two names differ only by that "new", so only the exact tag
   * comparison in getDataBinder tells their views apart.
   */
  private final static int LAYOUT_ACTIVITYACCOUNTCHANGENEWPHONE = 2;

  private final static int LAYOUT_ACTIVITYACCOUNTCHANGEPHONE = 3;

  private final static int LAYOUT_ACTIVITYACCOUNTMANAGE = 4;

  private final static int LAYOUT_ACTIVITYASSISTANTMANAGEMENT = 5;

  private final static int LAYOUT_ACTIVITYAUTHENTICATION = 6;

  private final static int LAYOUT_ACTIVITYAUTHENTICATIONINFO = 7;

  private final static int LAYOUT_ACTIVITYAUTHENTICATIONPHONE = 8;

  private final static int LAYOUT_ACTIVITYCANCELACCOUNTSUBMIT = 9;

  private final static int LAYOUT_ACTIVITYCANCELACCOUNTSUBMITTED = 10;

  private final static int LAYOUT_ACTIVITYCARDPACKAGE = 11;

  private final static int LAYOUT_ACTIVITYCHANGETEENAGERSPASSWORD = 12;

  private final static int LAYOUT_ACTIVITYCOLLECT = 13;

  private final static int LAYOUT_ACTIVITYCOLLECTNEW = 14;

  private final static int LAYOUT_ACTIVITYCOMMONPROBLEM = 15;

  private final static int LAYOUT_ACTIVITYCONTACTUS = 16;

  private final static int LAYOUT_ACTIVITYEDITACCOUNTNUMBER = 17;

  private final static int LAYOUT_ACTIVITYGAMEDETAIL = 18;

  private final static int LAYOUT_ACTIVITYGAMEEVALUATE = 19;

  private final static int LAYOUT_ACTIVITYGAMEMORETYPE = 20;

  private final static int LAYOUT_ACTIVITYGAMESEARCH = 21;

  private final static int LAYOUT_ACTIVITYGAMETYPE = 22;

  /**
   * activity_help_center takes 23 and activity_help_center_1 takes 24. A name that is a prefix of
   * another sorts first, which gives the plain name the lower number. Both constants stay
   * distinct, so each resource id reaches its own case and its own tag check.
   */
  private final static int LAYOUT_ACTIVITYHELPCENTER = 23;

  /**
   * The trailing 1 comes from the layout name activity_help_center_1. The expected tag is
   * therefore "layout/activity_help_center_1_0", with the layout's own digit placed before the
   * common "_0" suffix.
   */
  private final static int LAYOUT_ACTIVITYHELPCENTER1 = 24;

  private final static int LAYOUT_ACTIVITYINFORMATIONDETAILS = 25;

  /**
   * activity_login1 has no underscore before its digit, unlike activity_help_center_1. Its tag is
   * "layout/activity_login1_0". The constant names flatten both spellings the same way (LOGIN1,
   * HELPCENTER1), so the tag strings, not the constant names, must copy each layout name exactly.
   */
  private final static int LAYOUT_ACTIVITYLOGIN1 = 26;

  private final static int LAYOUT_ACTIVITYMAIN = 27;

  private final static int LAYOUT_ACTIVITYMESSAGENEWNOTIFY = 28;

  private final static int LAYOUT_ACTIVITYMOBILEIRDC = 29;

  private final static int LAYOUT_ACTIVITYMYWALLET = 30;

  private final static int LAYOUT_ACTIVITYPERSONALINFORMATION = 31;

  private final static int LAYOUT_ACTIVITYPUBLISHCOMMENT = 32;

  private final static int LAYOUT_ACTIVITYPUSH = 33;

  private final static int LAYOUT_ACTIVITYREDEMPTIONCODE = 34;

  private final static int LAYOUT_ACTIVITYSYSTEMSETTING = 35;

  private final static int LAYOUT_ACTIVITYTASKCENTER = 36;

  private final static int LAYOUT_ACTIVITYTEENAGERS = 37;

  private final static int LAYOUT_ACTIVITYTEENAGERSPASSWORD = 38;

  private final static int LAYOUT_ACTIVITYTEENAGERSVERIFICATIONCODE = 39;

  private final static int LAYOUT_ACTIVITYVERIFICATIONCODE = 40;

  private final static int LAYOUT_ACTIVITYWEB = 41;

  private final static int LAYOUT_ACTIVITYWELCOME = 42;

  /**
   * The dialog layouts take 43 to 96, directly after the last activity at 42. Numbering continues
   * without gaps across prefixes, so a local id by itself does not show which prefix group a
   * layout belongs to.
   */
  private final static int LAYOUT_DIALOGACCOUNTDELETECONFIRM = 43;

  private final static int LAYOUT_DIALOGADDACCOUNT = 44;

  private final static int LAYOUT_DIALOGADVERTCOMMON = 45;

  private final static int LAYOUT_DIALOGADVERTFIRST = 46;

  private final static int LAYOUT_DIALOGANTIADDICTION = 47;

  private final static int LAYOUT_DIALOGAPPOINTMENTNOTICECONFIRM = 48;

  private final static int LAYOUT_DIALOGAUTHENTICATION = 49;

  private final static int LAYOUT_DIALOGAUTHENTICATIONINGAME = 50;

  private final static int LAYOUT_DIALOGBUYOWNVERSION = 51;

  private final static int LAYOUT_DIALOGCLOUDPHONEGAMESETTINGSMENU = 52;

  private final static int LAYOUT_DIALOGCOMPLETEREGISTRATIONSIGNIN = 53;

  private final static int LAYOUT_DIALOGEDITKEYNAMETIPS = 54;

  private final static int LAYOUT_DIALOGEXITWITHOUTEDITING = 55;

  private final static int LAYOUT_DIALOGGAMESPEEDMEASUREMENT = 56;

  /**
   * dialog_game_speed_measurement_abnormal (57) follows dialog_game_speed_measurement (56) because
   * a name sorts after any prefix of itself. They are separate layouts with separate binding
   * classes, and a view from one fails the tag check of the other.
   */
  private final static int LAYOUT_DIALOGGAMESPEEDMEASUREMENTABNORMAL = 57;

  private final static int LAYOUT_DIALOGGAMESTARTEDFEEDBACK = 58;

  private final static int LAYOUT_DIALOGGUIDECHOOSEMODE = 59;

  private final static int LAYOUT_DIALOGGUIDEOPERATIONDEMONSTRATION = 60;

  private final static int LAYOUT_DIALOGGUIDESUSPENDEDBAR = 61;

  private final static int LAYOUT_DIALOGHELPCENTER = 62;

  private final static int LAYOUT_DIALOGLONGTIMENOOPERATION = 63;

  private final static int LAYOUT_DIALOGMESSAGEPUSHPERMISSION = 64;

  private final static int LAYOUT_DIALOGMINORCONSUMPTIONPROTECTION = 65;

  private final static int LAYOUT_DIALOGMINORCONSUMPTIONPROTECTIONNOTICE = 66;

  private final static int LAYOUT_DIALOGMOBILEGAMEDOWNLOADTIPS = 67;

  private final static int LAYOUT_DIALOGMOBILEGAMESERVERSELECT = 68;

  private final static int LAYOUT_DIALOGMULTIIMAGEWORD = 69;

  private final static int LAYOUT_DIALOGNETWORKABNORMAL = 70;

  private final static int LAYOUT_DIALOGNOTSAVEDTIPS = 71;

  private final static int LAYOUT_DIALOGNOTSIGNEDTODAY = 72;

  private final static int LAYOUT_DIALOGNOVICEGUIDESTRATEGY = 73;

  private final static int LAYOUT_DIALOGOFFMACHINESETTLEMENT = 74;

  private final static int LAYOUT_DIALOGOPENMEMBER = 75;

  private final static int LAYOUT_DIALOGOPENMEMBERFORARCHIVE = 76;

  private final static int LAYOUT_DIALOGOPERATIONSETTINGSMENU = 77;

  private final static int LAYOUT_DIALOGPAYWEBHORIZONTAL = 78;

  private final static int LAYOUT_DIALOGQUEUECANCEL = 79;

  private final static int LAYOUT_DIALOGRECHARGE = 80;

  private final static int LAYOUT_DIALOGRECONNECTTIPSHORIZONTAL = 81;

  private final static int LAYOUT_DIALOGRECONNECTTIPSVERTICAL = 82;

  private final static int LAYOUT_DIALOGREMINDERINSUFFICIENTBALANCE = 83;

  private final static int LAYOUT_DIALOGREPAIRHORIZONTAL = 84;

  private final static int LAYOUT_DIALOGREPLYEVALUATION = 85;

  private final static int LAYOUT_DIALOGSELECTGAMELIST = 86;

  private final static int LAYOUT_DIALOGSELECTGAMELOGINMODE = 87;

  /**
   * dialog_sign1 (88) sorts before dialog_sign_in_notification_authority (89) because the
   * character '1' orders before '_'. The same character ordering fixes the position of every name
   * here that contains a digit.
   */
  private final static int LAYOUT_DIALOGSIGN1 = 88;

  private final static int LAYOUT_DIALOGSIGNINNOTIFICATIONAUTHORITY = 89;

  private final static int LAYOUT_DIALOGSIGNINSUCCEEDED = 90;

  private final static int LAYOUT_DIALOGSPECIALPACKAGE = 91;

  private final static int LAYOUT_DIALOGSUCCESSFULWITHDRAWALAPPLICATION = 92;

  private final static int LAYOUT_DIALOGSWITCHSERVER = 93;

  private final static int LAYOUT_DIALOGTOMORROWREWARDTIPS = 94;

  private final static int LAYOUT_DIALOGWITHDRAWAL = 95;

  private final static int LAYOUT_DIALOGWITHDRAWALSECURITYVERIFICATION = 96;

  /**
   * Fragment layouts take 97 to 120, and item layouts begin at 121. Like the other groups, they
   * simply continue the single sequence.
   */
  private final static int LAYOUT_FRAGMENTAUTOLOGIN = 97;

  private final static int LAYOUT_FRAGMENTBINDPHONE = 98;

  private final static int LAYOUT_FRAGMENTCLOUDCOMPUTER = 99;

  private final static int LAYOUT_FRAGMENTCLOUDGAME1 = 100;

  private final static int LAYOUT_FRAGMENTCOLLECTGAME = 101;

  private final static int LAYOUT_FRAGMENTGAMEARCHIVE = 102;

  private final static int LAYOUT_FRAGMENTGAMECOMMENT = 103;

  private final static int LAYOUT_FRAGMENTGAMEDETAIL = 104;

  private final static int LAYOUT_FRAGMENTGAMEINTRODUCTION = 105;

  private final static int LAYOUT_FRAGMENTGAMETYPE = 106;

  private final static int LAYOUT_FRAGMENTHANGUPSETTINGS = 107;

  private final static int LAYOUT_FRAGMENTHOME = 108;

  private final static int LAYOUT_FRAGMENTKEYEDITHANDLE = 109;

  private final static int LAYOUT_FRAGMENTKEYEDITKEYBOARD = 110;

  private final static int LAYOUT_FRAGMENTKEYEDITMOUSE = 111;

  private final static int LAYOUT_FRAGMENTKEYEDITROCKER = 112;

  private final static int LAYOUT_FRAGMENTMOBILEIRDC = 113;

  private final static int LAYOUT_FRAGMENTOPERATIONSETTINGS = 114;

  private final static int LAYOUT_FRAGMENTOPERATIONSETTINGSFORCLOUDGAME = 115;

  private final static int LAYOUT_FRAGMENTOPERATIONTUTORIAL = 116;

  private final static int LAYOUT_FRAGMENTPHONELOGIN = 117;

  private final static int LAYOUT_FRAGMENTSCREENSETTINGS = 118;

  private final static int LAYOUT_FRAGMENTUSERCENTER = 119;

  private final static int LAYOUT_FRAGMENTVERIFYPHONE = 120;

  private final static int LAYOUT_ITEMASSISTANTLIST = 121;

  private final static int LAYOUT_ITEMCHOOSEMODELIST = 122;

  private final static int LAYOUT_ITEMCLOUDGAME1 = 123;

  private final static int LAYOUT_ITEMCLOUDGAME2 = 124;

  private final static int LAYOUT_ITEMCLOUDGAME3 = 125;

  private final static int LAYOUT_ITEMCLOUDGAME4 = 126;

  private final static int LAYOUT_ITEMCLOUDGAME5 = 127;

  /**
   * item_cloud_game_5 is 127 and item_cloud_game_7 is 128. Local ids are consecutive positions in
   * the sorted list, not the digits in the layout names, so no arithmetic on a name's numeric
   * suffix yields its id.
   */
  private final static int LAYOUT_ITEMCLOUDGAME7 = 128;

  private final static int LAYOUT_ITEMDIALOGGAMEAREA = 129;

  private final static int LAYOUT_ITEMDLCLIST = 130;

  private final static int LAYOUT_ITEMEQUIPMENTOPERATIONMODEFORCLOUDGAMELIST = 131;

  private final static int LAYOUT_ITEMEQUIPMENTOPERATIONMODELIST = 132;

  private final static int LAYOUT_ITEMGAMELOGINMODELIST = 133;

  private final static int LAYOUT_ITEMGAMEOPERATIONMODEFORCLOUDGAMELIST = 134;

  private final static int LAYOUT_ITEMGAMEOPERATIONMODELIST = 135;

  private final static int LAYOUT_ITEMHELPCENTERMENULIST = 136;

  private final static int LAYOUT_ITEMKEYTABLIST = 137;

  private final static int LAYOUT_ITEMOPENMEMBERMEALLIST = 138;

  private final static int LAYOUT_ITEMOPENMEMBERTYPELIST = 139;

  private final static int LAYOUT_ITEMOTHERKEYTABLIST = 140;

  private final static int LAYOUT_ITEMQUESTIONIMAGELIST = 141;

  private final static int LAYOUT_ITEMQUESTIONTYPELIST = 142;

  private final static int LAYOUT_ITEMRECHARGETYPELIST = 143;

  private final static int LAYOUT_ITEMREPLYEVALUATIONLIST = 144;

  private final static int LAYOUT_ITEMRESOLUTIONSETTINGLIST = 145;

  private final static int LAYOUT_ITEMSCREENSETTINGFORVIPLIST = 146;

  private final static int LAYOUT_ITEMSCREENSETTINGLIST = 147;

  private final static int LAYOUT_ITEMSELECTFILELIST = 148;

  private final static int LAYOUT_ITEMSELECTSETMEALPAYCENTER = 149;

  /**
   * item_select_setmeal_pay_center (149) comes before item_selected_collection_game_list (150).
   * After the shared "item_select" prefix, '_' orders before 'e'.
   */
  private final static int LAYOUT_ITEMSELECTEDCOLLECTIONGAMELIST = 150;

  private final static int LAYOUT_ITEMSELECTEDPARTITIONLIST = 151;

  private final static int LAYOUT_ITEMSETTINGMENULIST = 152;

  private final static int LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTFIRST = 153;

  private final static int LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTSECOND = 154;

  private final static int LAYOUT_ITEMSTANDBYTIMELIST = 155;

  private final static int LAYOUT_ITEMSWITCHSERVERLIST = 156;

  private final static int LAYOUT_ITEMTASKCENTERDAILY2 = 157;

  private final static int LAYOUT_ITEMTOMORROWREWARDLIST = 158;

  private final static int LAYOUT_ITEMTOOLBAR = 159;

  private final static int LAYOUT_ITEMTOPRANKINGGAMELIST = 160;

  private final static int LAYOUT_ITEMUSEREVALUATION = 161;

  private final static int LAYOUT_ITEMUSERMENULIST = 162;

  private final static int LAYOUT_ITEMWHEELITEMLIST = 163;

  private final static int LAYOUT_ITEMWITHDRAWALAMOUNTLIST = 164;

  /**
   * The doubled LAYOUT_LAYOUT is the LAYOUT_ prefix every constant carries, followed by the
   * layout's own name, layout_fc_game_drawer_start, with underscores removed and letters
   * upper-cased.
   */
  private final static int LAYOUT_LAYOUTFCGAMEDRAWERSTART = 165;

  private final static int LAYOUT_LAYOUTTEENAGERSEMPTY = 166;

  private final static int LAYOUT_PLAYADVERTDIALOGLAYOUT = 167;

  private final static int LAYOUT_PLAYADVERTREWARDDIALOGLAYOUT = 168;

  private final static int LAYOUT_PLAYADVERTSUCCESSDIALOGLAYOUT = 169;

  /**
   * Digits inside a layout name pass unchanged into both the constant and the tag.
   * view_connected_for_more_than_30_minutes becomes VIEWCONNECTEDFORMORETHAN30MINUTES and expects
   * the tag "layout/view_connected_for_more_than_30_minutes_0".
   */
  private final static int LAYOUT_VIEWCONNECTEDFORMORETHAN30MINUTES = 170;

  private final static int LAYOUT_VIEWKEYEDITING = 171;

  private final static int LAYOUT_VIEWREMAININGGAMEDURATION = 172;

  /**
   * 173 is the highest local id. It equals the number of layouts, the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and of InnerLayoutIdLookup.sKeys, and the number of switch cases in
   * getDataBinder.
   */
  private final static int LAYOUT_VIEWTOPRANKINGCONTENT = 173;

  /**
   * Keyed by R.layout resource id and valued by the local id constants above. SparseIntArray keeps
   * its keys sorted and finds them by binary search, without boxing either int. It is written only
   * in the static block below and then only read, by both getDataBinder overloads. The capacity of
   * 173 covers every put, so filling it never triggers growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(173);

  static {
    // SparseIntArray.put replaces the value for a key that is already present. Each R.layout id
    // must therefore appear once, or a later put would silently redirect an earlier layout. Here
    // R.layout.activity_about_app maps to 1, which sends getDataBinder into case
    // LAYOUT_ACTIVITYABOUTAPP.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_change_newphone, LAYOUT_ACTIVITYACCOUNTCHANGENEWPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_change_phone, LAYOUT_ACTIVITYACCOUNTCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_manage, LAYOUT_ACTIVITYACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assistant_management, LAYOUT_ACTIVITYASSISTANTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_info, LAYOUT_ACTIVITYAUTHENTICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_phone, LAYOUT_ACTIVITYAUTHENTICATIONPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account_submit, LAYOUT_ACTIVITYCANCELACCOUNTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account_submitted, LAYOUT_ACTIVITYCANCELACCOUNTSUBMITTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_package, LAYOUT_ACTIVITYCARDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_teenagers_password, LAYOUT_ACTIVITYCHANGETEENAGERSPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_new, LAYOUT_ACTIVITYCOLLECTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_problem, LAYOUT_ACTIVITYCOMMONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_account_number, LAYOUT_ACTIVITYEDITACCOUNTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_detail, LAYOUT_ACTIVITYGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_evaluate, LAYOUT_ACTIVITYGAMEEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_more_type, LAYOUT_ACTIVITYGAMEMORETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_search, LAYOUT_ACTIVITYGAMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_type, LAYOUT_ACTIVITYGAMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center_1, LAYOUT_ACTIVITYHELPCENTER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_details, LAYOUT_ACTIVITYINFORMATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login1, LAYOUT_ACTIVITYLOGIN1);
    // Trace: getDataBinder(component, root, R.layout.activity_main) reads 27 from this entry. It
    // then requires the root's tag to equal "layout/activity_main_0" before constructing
    // ActivityMainBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_newnotify, LAYOUT_ACTIVITYMESSAGENEWNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobileirdc, LAYOUT_ACTIVITYMOBILEIRDC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_information, LAYOUT_ACTIVITYPERSONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_comment, LAYOUT_ACTIVITYPUBLISHCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push, LAYOUT_ACTIVITYPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redemption_code, LAYOUT_ACTIVITYREDEMPTIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_center, LAYOUT_ACTIVITYTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenagers, LAYOUT_ACTIVITYTEENAGERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenagers_password, LAYOUT_ACTIVITYTEENAGERSPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenagers_verification_code, LAYOUT_ACTIVITYTEENAGERSVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_code, LAYOUT_ACTIVITYVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_delete_confirm, LAYOUT_DIALOGACCOUNTDELETECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_account, LAYOUT_DIALOGADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_advert_common, LAYOUT_DIALOGADVERTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_advert_first, LAYOUT_DIALOGADVERTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_anti_addiction, LAYOUT_DIALOGANTIADDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_appointment_notice_confirm, LAYOUT_DIALOGAPPOINTMENTNOTICECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_authentication, LAYOUT_DIALOGAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_authentication_in_game, LAYOUT_DIALOGAUTHENTICATIONINGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_own_version, LAYOUT_DIALOGBUYOWNVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cloud_phone_game_settings_menu, LAYOUT_DIALOGCLOUDPHONEGAMESETTINGSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_complete_registration_sign_in, LAYOUT_DIALOGCOMPLETEREGISTRATIONSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_key_name_tips, LAYOUT_DIALOGEDITKEYNAMETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_without_editing, LAYOUT_DIALOGEXITWITHOUTEDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_speed_measurement, LAYOUT_DIALOGGAMESPEEDMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_speed_measurement_abnormal, LAYOUT_DIALOGGAMESPEEDMEASUREMENTABNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_started_feedback, LAYOUT_DIALOGGAMESTARTEDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_choose_mode, LAYOUT_DIALOGGUIDECHOOSEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_operation_demonstration, LAYOUT_DIALOGGUIDEOPERATIONDEMONSTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_suspended_bar, LAYOUT_DIALOGGUIDESUSPENDEDBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_help_center, LAYOUT_DIALOGHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_long_time_no_operation, LAYOUT_DIALOGLONGTIMENOOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_push_permission, LAYOUT_DIALOGMESSAGEPUSHPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_minor_consumption_protection, LAYOUT_DIALOGMINORCONSUMPTIONPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_minor_consumption_protection_notice, LAYOUT_DIALOGMINORCONSUMPTIONPROTECTIONNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mobile_game_download_tips, LAYOUT_DIALOGMOBILEGAMEDOWNLOADTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mobile_game_server_select, LAYOUT_DIALOGMOBILEGAMESERVERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_image_word, LAYOUT_DIALOGMULTIIMAGEWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_network_abnormal, LAYOUT_DIALOGNETWORKABNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_saved_tips, LAYOUT_DIALOGNOTSAVEDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_signed_today, LAYOUT_DIALOGNOTSIGNEDTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_novice_guide_strategy, LAYOUT_DIALOGNOVICEGUIDESTRATEGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_off_machine_settlement, LAYOUT_DIALOGOFFMACHINESETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_member, LAYOUT_DIALOGOPENMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_member_for_archive, LAYOUT_DIALOGOPENMEMBERFORARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_operation_settings_menu, LAYOUT_DIALOGOPERATIONSETTINGSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_web_horizontal, LAYOUT_DIALOGPAYWEBHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_queue_cancel, LAYOUT_DIALOGQUEUECANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge, LAYOUT_DIALOGRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reconnect_tips_horizontal, LAYOUT_DIALOGRECONNECTTIPSHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reconnect_tips_vertical, LAYOUT_DIALOGRECONNECTTIPSVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reminder_insufficient_balance, LAYOUT_DIALOGREMINDERINSUFFICIENTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_repair_horizontal, LAYOUT_DIALOGREPAIRHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reply_evaluation, LAYOUT_DIALOGREPLYEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_game_list, LAYOUT_DIALOGSELECTGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_game_login_mode, LAYOUT_DIALOGSELECTGAMELOGINMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign1, LAYOUT_DIALOGSIGN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_in_notification_authority, LAYOUT_DIALOGSIGNINNOTIFICATIONAUTHORITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_in_succeeded, LAYOUT_DIALOGSIGNINSUCCEEDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_special_package, LAYOUT_DIALOGSPECIALPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_successful_withdrawal_application, LAYOUT_DIALOGSUCCESSFULWITHDRAWALAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_server, LAYOUT_DIALOGSWITCHSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tomorrow_reward_tips, LAYOUT_DIALOGTOMORROWREWARDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdrawal, LAYOUT_DIALOGWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdrawal_security_verification, LAYOUT_DIALOGWITHDRAWALSECURITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_login, LAYOUT_FRAGMENTAUTOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_computer, LAYOUT_FRAGMENTCLOUDCOMPUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_game_1, LAYOUT_FRAGMENTCLOUDGAME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_game, LAYOUT_FRAGMENTCOLLECTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_archive, LAYOUT_FRAGMENTGAMEARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_comment, LAYOUT_FRAGMENTGAMECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_detail, LAYOUT_FRAGMENTGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_introduction, LAYOUT_FRAGMENTGAMEINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_type, LAYOUT_FRAGMENTGAMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hang_up_settings, LAYOUT_FRAGMENTHANGUPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_edit_handle, LAYOUT_FRAGMENTKEYEDITHANDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_edit_keyboard, LAYOUT_FRAGMENTKEYEDITKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_edit_mouse, LAYOUT_FRAGMENTKEYEDITMOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_edit_rocker, LAYOUT_FRAGMENTKEYEDITROCKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobileirdc, LAYOUT_FRAGMENTMOBILEIRDC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_settings, LAYOUT_FRAGMENTOPERATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_settings_for_cloud_game, LAYOUT_FRAGMENTOPERATIONSETTINGSFORCLOUDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_tutorial, LAYOUT_FRAGMENTOPERATIONTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_settings, LAYOUT_FRAGMENTSCREENSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_phone, LAYOUT_FRAGMENTVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_list, LAYOUT_ITEMASSISTANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_mode_list, LAYOUT_ITEMCHOOSEMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_1, LAYOUT_ITEMCLOUDGAME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_2, LAYOUT_ITEMCLOUDGAME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_3, LAYOUT_ITEMCLOUDGAME3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_4, LAYOUT_ITEMCLOUDGAME4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_5, LAYOUT_ITEMCLOUDGAME5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_7, LAYOUT_ITEMCLOUDGAME7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_game_area, LAYOUT_ITEMDIALOGGAMEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dlc_list, LAYOUT_ITEMDLCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equipment_operation_mode_for_cloud_game_list, LAYOUT_ITEMEQUIPMENTOPERATIONMODEFORCLOUDGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equipment_operation_mode_list, LAYOUT_ITEMEQUIPMENTOPERATIONMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_login_mode_list, LAYOUT_ITEMGAMELOGINMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_operation_mode_for_cloud_game_list, LAYOUT_ITEMGAMEOPERATIONMODEFORCLOUDGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_operation_mode_list, LAYOUT_ITEMGAMEOPERATIONMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_center_menu_list, LAYOUT_ITEMHELPCENTERMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_key_tab_list, LAYOUT_ITEMKEYTABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_open_member_meal_list, LAYOUT_ITEMOPENMEMBERMEALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_open_member_type_list, LAYOUT_ITEMOPENMEMBERTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_key_tab_list, LAYOUT_ITEMOTHERKEYTABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_image_list, LAYOUT_ITEMQUESTIONIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_type_list, LAYOUT_ITEMQUESTIONTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_type_list, LAYOUT_ITEMRECHARGETYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply_evaluation_list, LAYOUT_ITEMREPLYEVALUATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resolution_setting_list, LAYOUT_ITEMRESOLUTIONSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_setting_for_vip_list, LAYOUT_ITEMSCREENSETTINGFORVIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_setting_list, LAYOUT_ITEMSCREENSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_file_list, LAYOUT_ITEMSELECTFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_setmeal_pay_center, LAYOUT_ITEMSELECTSETMEALPAYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_collection_game_list, LAYOUT_ITEMSELECTEDCOLLECTIONGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_partition_list, LAYOUT_ITEMSELECTEDPARTITIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_menu_list, LAYOUT_ITEMSETTINGMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_in_succeeded_reward_list_first, LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_in_succeeded_reward_list_second, LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_standby_time_list, LAYOUT_ITEMSTANDBYTIMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_server_list, LAYOUT_ITEMSWITCHSERVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_center_daily2, LAYOUT_ITEMTASKCENTERDAILY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tomorrow_reward_list, LAYOUT_ITEMTOMORROWREWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_toolbar, LAYOUT_ITEMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_ranking_game_list, LAYOUT_ITEMTOPRANKINGGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_evaluation, LAYOUT_ITEMUSEREVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_menu_list, LAYOUT_ITEMUSERMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wheel_item_list, LAYOUT_ITEMWHEELITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdrawal_amount_list, LAYOUT_ITEMWITHDRAWALAMOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fc_game_drawer_start, LAYOUT_LAYOUTFCGAMEDRAWERSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_teenagers_empty, LAYOUT_LAYOUTTEENAGERSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_advert_dialog_layout, LAYOUT_PLAYADVERTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_advert_reward_dialog_layout, LAYOUT_PLAYADVERTREWARDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_advert_success_dialog_layout, LAYOUT_PLAYADVERTSUCCESSDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_connected_for_more_than_30_minutes, LAYOUT_VIEWCONNECTEDFORMORETHAN30MINUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_key_editing, LAYOUT_VIEWKEYEDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_remaining_game_duration, LAYOUT_VIEWREMAININGGAMEDURATION);
    // This is the last entry, local id 173. After the block ends the table holds exactly 173 keys,
    // one per switch case, and nothing modifies it again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_ranking_content, LAYOUT_VIEWTOPRANKINGCONTENT);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. It returns null when
   * layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, so ids that belong to other modules pass through
   * without error. For one of these layouts it throws when the tag is missing or is not the
   * expected one. Tags are checked only for known layouts, so an untagged view paired with a
   * foreign layout id still yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with no default argument returns 0 for an absent key, which is why no
    // local id is 0. A resource id that is not listed in the static block gives 0 here, and the
    // method jumps straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values name a layout of this mapper. The same test keeps every other value
    // away from the switch, which has no default branch.
    if(localizedLayoutId > 0) {
      // getTag returns a plain Object. Reading it only after the layout is known means views of
      // foreign layouts are never inspected at all.
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to any layout, so it fails here, before the switch,
      // with one message shared by all layouts. A tag that is present but wrong fails later with a
      // message that names the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case can fall through to the next
      // and none needs a break. A local id outside 1 to 173 would match no case and reach the
      // final return null, but the static block stores no such value.
      switch(localizedLayoutId) {
        // All 173 cases share this pattern. The comparison uses String.equals on the literal, so a
        // tag that is not a String, or a String that differs in any character or letter case,
        // fails the test. The literal is the same key InnerLayoutIdLookup stores for this layout,
        // which keeps getLayoutId and this check consistent.
        case  LAYOUT_ACTIVITYABOUTAPP: {
          if ("layout/activity_about_app_0".equals(tag)) {
            // Passes the caller's component and root view straight to the binding's constructor.
            // Every call creates a new binding object, and this mapper caches none.
            return new ActivityAboutAppBindingImpl(component, view);
          }
          // The message carries the layout name and the tag's string form. Example: a root tagged
          // "layout/activity_web_0" passed with R.layout.activity_about_app throws "The tag for
          // activity_about_app is invalid. Received: layout/activity_web_0", exposing a resource
          // id paired with a view inflated from another layout.
          throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
        }
        // activity_account_change_newphone and activity_account_change_phone differ only by "new".
        // A root tagged "layout/activity_account_change_phone_0" therefore throws in this case,
        // and the reverse pairing throws in the next one.
        case  LAYOUT_ACTIVITYACCOUNTCHANGENEWPHONE: {
          if ("layout/activity_account_change_newphone_0".equals(tag)) {
            return new ActivityAccountChangeNewphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_change_newphone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCHANGEPHONE: {
          if ("layout/activity_account_change_phone_0".equals(tag)) {
            return new ActivityAccountChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTMANAGE: {
          if ("layout/activity_account_manage_0".equals(tag)) {
            return new ActivityAccountManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSISTANTMANAGEMENT: {
          if ("layout/activity_assistant_management_0".equals(tag)) {
            return new ActivityAssistantManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assistant_management is invalid. Received: " + tag);
        }
        // Three layouts share the activity_authentication stem: the plain one and the _info and
        // _phone variants. Each accepts only its own full tag, so a view of one variant passed
        // with another's resource id throws IllegalArgumentException instead of building the wrong
        // binding.
        case  LAYOUT_ACTIVITYAUTHENTICATION: {
          if ("layout/activity_authentication_0".equals(tag)) {
            return new ActivityAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONINFO: {
          if ("layout/activity_authentication_info_0".equals(tag)) {
            return new ActivityAuthenticationInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONPHONE: {
          if ("layout/activity_authentication_phone_0".equals(tag)) {
            return new ActivityAuthenticationPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELACCOUNTSUBMIT: {
          if ("layout/activity_cancel_account_submit_0".equals(tag)) {
            return new ActivityCancelAccountSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_account_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELACCOUNTSUBMITTED: {
          if ("layout/activity_cancel_account_submitted_0".equals(tag)) {
            return new ActivityCancelAccountSubmittedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_account_submitted is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDPACKAGE: {
          if ("layout/activity_card_package_0".equals(tag)) {
            return new ActivityCardPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGETEENAGERSPASSWORD: {
          if ("layout/activity_change_teenagers_password_0".equals(tag)) {
            return new ActivityChangeTeenagersPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_teenagers_password is invalid. Received: " + tag);
        }
        // activity_collect and activity_collect_new are checked separately.
        // "layout/activity_collect_new_0" does not equal "layout/activity_collect_0", even though
        // it begins with the same characters, because equals compares whole strings rather than
        // prefixes.
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTNEW: {
          if ("layout/activity_collect_new_0".equals(tag)) {
            return new ActivityCollectNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONPROBLEM: {
          if ("layout/activity_common_problem_0".equals(tag)) {
            return new ActivityCommonProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITACCOUNTNUMBER: {
          if ("layout/activity_edit_account_number_0".equals(tag)) {
            return new ActivityEditAccountNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_account_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEDETAIL: {
          if ("layout/activity_game_detail_0".equals(tag)) {
            return new ActivityGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEEVALUATE: {
          if ("layout/activity_game_evaluate_0".equals(tag)) {
            return new ActivityGameEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEMORETYPE: {
          if ("layout/activity_game_more_type_0".equals(tag)) {
            return new ActivityGameMoreTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_more_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMESEARCH: {
          if ("layout/activity_game_search_0".equals(tag)) {
            return new ActivityGameSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMETYPE: {
          if ("layout/activity_game_type_0".equals(tag)) {
            return new ActivityGameTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPCENTER: {
          if ("layout/activity_help_center_0".equals(tag)) {
            return new ActivityHelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
        }
        // This is the case for local id 24. Its tag keeps the layout's "_1" before the "_0"
        // suffix, so a root tagged "layout/activity_help_center_0" is rejected here and accepted
        // only by the case for 23.
        case  LAYOUT_ACTIVITYHELPCENTER1: {
          if ("layout/activity_help_center_1_0".equals(tag)) {
            return new ActivityHelpCenter1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_center_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIONDETAILS: {
          if ("layout/activity_information_details_0".equals(tag)) {
            return new ActivityInformationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information_details is invalid. Received: " + tag);
        }
        // activity_login1 expects "layout/activity_login1_0", with no underscore before the 1. A
        // view carrying "layout/activity_login_1_0" would fail this check.
        case  LAYOUT_ACTIVITYLOGIN1: {
          if ("layout/activity_login1_0".equals(tag)) {
            return new ActivityLogin1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login1 is invalid. Received: " + tag);
        }
        // The trace through the static block ends here. For local id 27 the root's tag must be
        // "layout/activity_main_0", and any other non-null tag throws with "activity_main" named
        // in the message.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGENEWNOTIFY: {
          if ("layout/activity_message_newnotify_0".equals(tag)) {
            return new ActivityMessageNewnotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_newnotify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILEIRDC: {
          if ("layout/activity_mobileirdc_0".equals(tag)) {
            return new ActivityMobileirdcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobileirdc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFORMATION: {
          if ("layout/activity_personal_information_0".equals(tag)) {
            return new ActivityPersonalInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHCOMMENT: {
          if ("layout/activity_publish_comment_0".equals(tag)) {
            return new ActivityPublishCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSH: {
          if ("layout/activity_push_0".equals(tag)) {
            return new ActivityPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDEMPTIONCODE: {
          if ("layout/activity_redemption_code_0".equals(tag)) {
            return new ActivityRedemptionCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_redemption_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMSETTING: {
          if ("layout/activity_system_setting_0".equals(tag)) {
            return new ActivitySystemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKCENTER: {
          if ("layout/activity_task_center_0".equals(tag)) {
            return new ActivityTaskCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_center is invalid. Received: " + tag);
        }
        // activity_teenagers, activity_teenagers_password and activity_teenagers_verification_code
        // sit in consecutive cases (37 to 39). Each needs its full tag, so a password screen's
        // root reaching this case throws.
        case  LAYOUT_ACTIVITYTEENAGERS: {
          if ("layout/activity_teenagers_0".equals(tag)) {
            return new ActivityTeenagersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenagers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGERSPASSWORD: {
          if ("layout/activity_teenagers_password_0".equals(tag)) {
            return new ActivityTeenagersPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenagers_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGERSVERIFICATIONCODE: {
          if ("layout/activity_teenagers_verification_code_0".equals(tag)) {
            return new ActivityTeenagersVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenagers_verification_code is invalid. Received: " + tag);
        }
        // activity_verification_code is a different layout from
        // activity_teenagers_verification_code, one case earlier. Their tags differ in the
        // "teenagers_" segment, so neither view passes the other's check.
        case  LAYOUT_ACTIVITYVERIFICATIONCODE: {
          if ("layout/activity_verification_code_0".equals(tag)) {
            return new ActivityVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // This is the last activity case, local id 42. The dialog cases that follow use the same
        // pattern with "layout/dialog_..." tags.
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // This is the first dialog case, local id 43. Dialog bindings go through the same tag test
        // as activity bindings, so a dialog root must also carry its layout's "layout/<name>_0"
        // tag.
        case  LAYOUT_DIALOGACCOUNTDELETECONFIRM: {
          if ("layout/dialog_account_delete_confirm_0".equals(tag)) {
            return new DialogAccountDeleteConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_account_delete_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDACCOUNT: {
          if ("layout/dialog_add_account_0".equals(tag)) {
            return new DialogAddAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADVERTCOMMON: {
          if ("layout/dialog_advert_common_0".equals(tag)) {
            return new DialogAdvertCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_advert_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADVERTFIRST: {
          if ("layout/dialog_advert_first_0".equals(tag)) {
            return new DialogAdvertFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_advert_first is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANTIADDICTION: {
          if ("layout/dialog_anti_addiction_0".equals(tag)) {
            return new DialogAntiAddictionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_anti_addiction is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPOINTMENTNOTICECONFIRM: {
          if ("layout/dialog_appointment_notice_confirm_0".equals(tag)) {
            return new DialogAppointmentNoticeConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_appointment_notice_confirm is invalid. Received: " + tag);
        }
        // dialog_authentication is separate from activity_authentication: the two share a stem but
        // carry different prefixes, so their tags and local ids (49 and 6) differ. It is also
        // separate from dialog_authentication_in_game in the next case.
        case  LAYOUT_DIALOGAUTHENTICATION: {
          if ("layout/dialog_authentication_0".equals(tag)) {
            return new DialogAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_authentication is invalid. Received: " + tag);
        }
        // dialog_authentication_in_game extends the dialog_authentication name, but its tag
        // "layout/dialog_authentication_in_game_0" must match as a whole. A view of the shorter
        // layout throws here.
        case  LAYOUT_DIALOGAUTHENTICATIONINGAME: {
          if ("layout/dialog_authentication_in_game_0".equals(tag)) {
            return new DialogAuthenticationInGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_authentication_in_game is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYOWNVERSION: {
          if ("layout/dialog_buy_own_version_0".equals(tag)) {
            return new DialogBuyOwnVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_own_version is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOUDPHONEGAMESETTINGSMENU: {
          if ("layout/dialog_cloud_phone_game_settings_menu_0".equals(tag)) {
            return new DialogCloudPhoneGameSettingsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cloud_phone_game_settings_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMPLETEREGISTRATIONSIGNIN: {
          if ("layout/dialog_complete_registration_sign_in_0".equals(tag)) {
            return new DialogCompleteRegistrationSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_complete_registration_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITKEYNAMETIPS: {
          if ("layout/dialog_edit_key_name_tips_0".equals(tag)) {
            return new DialogEditKeyNameTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_key_name_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITWITHOUTEDITING: {
          if ("layout/dialog_exit_without_editing_0".equals(tag)) {
            return new DialogExitWithoutEditingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_without_editing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMESPEEDMEASUREMENT: {
          if ("layout/dialog_game_speed_measurement_0".equals(tag)) {
            return new DialogGameSpeedMeasurementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_speed_measurement is invalid. Received: " + tag);
        }
        // This case, local id 57, accepts only the abnormal variant's tag. A root tagged for
        // dialog_game_speed_measurement is rejected here and is accepted only in the case for 56.
        case  LAYOUT_DIALOGGAMESPEEDMEASUREMENTABNORMAL: {
          if ("layout/dialog_game_speed_measurement_abnormal_0".equals(tag)) {
            return new DialogGameSpeedMeasurementAbnormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_speed_measurement_abnormal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMESTARTEDFEEDBACK: {
          if ("layout/dialog_game_started_feedback_0".equals(tag)) {
            return new DialogGameStartedFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_started_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDECHOOSEMODE: {
          if ("layout/dialog_guide_choose_mode_0".equals(tag)) {
            return new DialogGuideChooseModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_choose_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDEOPERATIONDEMONSTRATION: {
          if ("layout/dialog_guide_operation_demonstration_0".equals(tag)) {
            return new DialogGuideOperationDemonstrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_operation_demonstration is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDESUSPENDEDBAR: {
          if ("layout/dialog_guide_suspended_bar_0".equals(tag)) {
            return new DialogGuideSuspendedBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_suspended_bar is invalid. Received: " + tag);
        }
        // dialog_help_center shares its stem with activity_help_center and activity_help_center_1,
        // yet has its own local id (62) and tag. The prefix keeps the three views from passing one
        // another's checks.
        case  LAYOUT_DIALOGHELPCENTER: {
          if ("layout/dialog_help_center_0".equals(tag)) {
            return new DialogHelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_help_center is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLONGTIMENOOPERATION: {
          if ("layout/dialog_long_time_no_operation_0".equals(tag)) {
            return new DialogLongTimeNoOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_long_time_no_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGEPUSHPERMISSION: {
          if ("layout/dialog_message_push_permission_0".equals(tag)) {
            return new DialogMessagePushPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_push_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMINORCONSUMPTIONPROTECTION: {
          if ("layout/dialog_minor_consumption_protection_0".equals(tag)) {
            return new DialogMinorConsumptionProtectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_minor_consumption_protection is invalid. Received: " + tag);
        }
        // dialog_minor_consumption_protection_notice (66) adds "_notice" to the layout of the
        // previous case (65). The exact comparison keeps their bindings apart.
        case  LAYOUT_DIALOGMINORCONSUMPTIONPROTECTIONNOTICE: {
          if ("layout/dialog_minor_consumption_protection_notice_0".equals(tag)) {
            return new DialogMinorConsumptionProtectionNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_minor_consumption_protection_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOBILEGAMEDOWNLOADTIPS: {
          if ("layout/dialog_mobile_game_download_tips_0".equals(tag)) {
            return new DialogMobileGameDownloadTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mobile_game_download_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOBILEGAMESERVERSELECT: {
          if ("layout/dialog_mobile_game_server_select_0".equals(tag)) {
            return new DialogMobileGameServerSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mobile_game_server_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMULTIIMAGEWORD: {
          if ("layout/dialog_multi_image_word_0".equals(tag)) {
            return new DialogMultiImageWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_multi_image_word is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNETWORKABNORMAL: {
          if ("layout/dialog_network_abnormal_0".equals(tag)) {
            return new DialogNetworkAbnormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_network_abnormal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTSAVEDTIPS: {
          if ("layout/dialog_not_saved_tips_0".equals(tag)) {
            return new DialogNotSavedTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_not_saved_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTSIGNEDTODAY: {
          if ("layout/dialog_not_signed_today_0".equals(tag)) {
            return new DialogNotSignedTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_not_signed_today is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOVICEGUIDESTRATEGY: {
          if ("layout/dialog_novice_guide_strategy_0".equals(tag)) {
            return new DialogNoviceGuideStrategyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_novice_guide_strategy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFMACHINESETTLEMENT: {
          if ("layout/dialog_off_machine_settlement_0".equals(tag)) {
            return new DialogOffMachineSettlementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_off_machine_settlement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENMEMBER: {
          if ("layout/dialog_open_member_0".equals(tag)) {
            return new DialogOpenMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_member is invalid. Received: " + tag);
        }
        // dialog_open_member_for_archive (76) extends dialog_open_member (75). A view of the
        // shorter layout passed with this resource id throws "The tag for
        // dialog_open_member_for_archive is invalid".
        case  LAYOUT_DIALOGOPENMEMBERFORARCHIVE: {
          if ("layout/dialog_open_member_for_archive_0".equals(tag)) {
            return new DialogOpenMemberForArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_member_for_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPERATIONSETTINGSMENU: {
          if ("layout/dialog_operation_settings_menu_0".equals(tag)) {
            return new DialogOperationSettingsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_operation_settings_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYWEBHORIZONTAL: {
          if ("layout/dialog_pay_web_horizontal_0".equals(tag)) {
            return new DialogPayWebHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_web_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUEUECANCEL: {
          if ("layout/dialog_queue_cancel_0".equals(tag)) {
            return new DialogQueueCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_queue_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGE: {
          if ("layout/dialog_recharge_0".equals(tag)) {
            return new DialogRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
        }
        // The horizontal and vertical reconnect tips are separate layouts with separate binding
        // classes. A root inflated from one orientation's layout is rejected if it is passed with
        // the other's resource id.
        case  LAYOUT_DIALOGRECONNECTTIPSHORIZONTAL: {
          if ("layout/dialog_reconnect_tips_horizontal_0".equals(tag)) {
            return new DialogReconnectTipsHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reconnect_tips_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECONNECTTIPSVERTICAL: {
          if ("layout/dialog_reconnect_tips_vertical_0".equals(tag)) {
            return new DialogReconnectTipsVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reconnect_tips_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMINDERINSUFFICIENTBALANCE: {
          if ("layout/dialog_reminder_insufficient_balance_0".equals(tag)) {
            return new DialogReminderInsufficientBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reminder_insufficient_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPAIRHORIZONTAL: {
          if ("layout/dialog_repair_horizontal_0".equals(tag)) {
            return new DialogRepairHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_repair_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPLYEVALUATION: {
          if ("layout/dialog_reply_evaluation_0".equals(tag)) {
            return new DialogReplyEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reply_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTGAMELIST: {
          if ("layout/dialog_select_game_list_0".equals(tag)) {
            return new DialogSelectGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTGAMELOGINMODE: {
          if ("layout/dialog_select_game_login_mode_0".equals(tag)) {
            return new DialogSelectGameLoginModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_game_login_mode is invalid. Received: " + tag);
        }
        // The tag is "layout/dialog_sign1_0", with the digit attached directly to "sign". It has
        // no relation to the dialog_sign_in_* layouts in the following cases.
        case  LAYOUT_DIALOGSIGN1: {
          if ("layout/dialog_sign1_0".equals(tag)) {
            return new DialogSign1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNINNOTIFICATIONAUTHORITY: {
          if ("layout/dialog_sign_in_notification_authority_0".equals(tag)) {
            return new DialogSignInNotificationAuthorityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_in_notification_authority is invalid. Received: " + tag);
        }
        // dialog_sign_in_succeeded (90) and dialog_sign_in_notification_authority (89) share the
        // "dialog_sign_in_" stem. Each matches only its own tag.
        case  LAYOUT_DIALOGSIGNINSUCCEEDED: {
          if ("layout/dialog_sign_in_succeeded_0".equals(tag)) {
            return new DialogSignInSucceededBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_in_succeeded is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPECIALPACKAGE: {
          if ("layout/dialog_special_package_0".equals(tag)) {
            return new DialogSpecialPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_special_package is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUCCESSFULWITHDRAWALAPPLICATION: {
          if ("layout/dialog_successful_withdrawal_application_0".equals(tag)) {
            return new DialogSuccessfulWithdrawalApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_successful_withdrawal_application is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSWITCHSERVER: {
          if ("layout/dialog_switch_server_0".equals(tag)) {
            return new DialogSwitchServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_switch_server is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOMORROWREWARDTIPS: {
          if ("layout/dialog_tomorrow_reward_tips_0".equals(tag)) {
            return new DialogTomorrowRewardTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tomorrow_reward_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWAL: {
          if ("layout/dialog_withdrawal_0".equals(tag)) {
            return new DialogWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWALSECURITYVERIFICATION: {
          if ("layout/dialog_withdrawal_security_verification_0".equals(tag)) {
            return new DialogWithdrawalSecurityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdrawal_security_verification is invalid. Received: " + tag);
        }
        // This is the first fragment case, local id 97. Fragment root views go through the same
        // tag test as activity and dialog roots.
        case  LAYOUT_FRAGMENTAUTOLOGIN: {
          if ("layout/fragment_auto_login_0".equals(tag)) {
            return new FragmentAutoLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDPHONE: {
          if ("layout/fragment_bind_phone_0".equals(tag)) {
            return new FragmentBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUDCOMPUTER: {
          if ("layout/fragment_cloud_computer_0".equals(tag)) {
            return new FragmentCloudComputerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_computer is invalid. Received: " + tag);
        }
        // fragment_cloud_game_1 expects "layout/fragment_cloud_game_1_0", keeping the underscore
        // before its digit, unlike activity_login1.
        case  LAYOUT_FRAGMENTCLOUDGAME1: {
          if ("layout/fragment_cloud_game_1_0".equals(tag)) {
            return new FragmentCloudGame1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_game_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTGAME: {
          if ("layout/fragment_collect_game_0".equals(tag)) {
            return new FragmentCollectGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEARCHIVE: {
          if ("layout/fragment_game_archive_0".equals(tag)) {
            return new FragmentGameArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMECOMMENT: {
          if ("layout/fragment_game_comment_0".equals(tag)) {
            return new FragmentGameCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEDETAIL: {
          if ("layout/fragment_game_detail_0".equals(tag)) {
            return new FragmentGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEINTRODUCTION: {
          if ("layout/fragment_game_introduction_0".equals(tag)) {
            return new FragmentGameIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMETYPE: {
          if ("layout/fragment_game_type_0".equals(tag)) {
            return new FragmentGameTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANGUPSETTINGS: {
          if ("layout/fragment_hang_up_settings_0".equals(tag)) {
            return new FragmentHangUpSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hang_up_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // The four key-edit fragments (handle, keyboard, mouse, rocker) take local ids 109 to 112
        // and differ only in the final word of their names. Each case accepts only its own tag.
        case  LAYOUT_FRAGMENTKEYEDITHANDLE: {
          if ("layout/fragment_key_edit_handle_0".equals(tag)) {
            return new FragmentKeyEditHandleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_key_edit_handle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYEDITKEYBOARD: {
          if ("layout/fragment_key_edit_keyboard_0".equals(tag)) {
            return new FragmentKeyEditKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_key_edit_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYEDITMOUSE: {
          if ("layout/fragment_key_edit_mouse_0".equals(tag)) {
            return new FragmentKeyEditMouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_key_edit_mouse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYEDITROCKER: {
          if ("layout/fragment_key_edit_rocker_0".equals(tag)) {
            return new FragmentKeyEditRockerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_key_edit_rocker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBILEIRDC: {
          if ("layout/fragment_mobileirdc_0".equals(tag)) {
            return new FragmentMobileirdcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobileirdc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPERATIONSETTINGS: {
          if ("layout/fragment_operation_settings_0".equals(tag)) {
            return new FragmentOperationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operation_settings is invalid. Received: " + tag);
        }
        // fragment_operation_settings_for_cloud_game (115) extends fragment_operation_settings
        // (114). A root of the shorter layout throws here, and the reverse pairing throws in the
        // case for 114.
        case  LAYOUT_FRAGMENTOPERATIONSETTINGSFORCLOUDGAME: {
          if ("layout/fragment_operation_settings_for_cloud_game_0".equals(tag)) {
            return new FragmentOperationSettingsForCloudGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operation_settings_for_cloud_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPERATIONTUTORIAL: {
          if ("layout/fragment_operation_tutorial_0".equals(tag)) {
            return new FragmentOperationTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operation_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONELOGIN: {
          if ("layout/fragment_phone_login_0".equals(tag)) {
            return new FragmentPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCREENSETTINGS: {
          if ("layout/fragment_screen_settings_0".equals(tag)) {
            return new FragmentScreenSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTER: {
          if ("layout/fragment_user_center_0".equals(tag)) {
            return new FragmentUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYPHONE: {
          if ("layout/fragment_verify_phone_0".equals(tag)) {
            return new FragmentVerifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_phone is invalid. Received: " + tag);
        }
        // This is the first item case, local id 121. It follows the same pattern, so item roots
        // also need their layout tags to be bound through this method.
        case  LAYOUT_ITEMASSISTANTLIST: {
          if ("layout/item_assistant_list_0".equals(tag)) {
            return new ItemAssistantListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEMODELIST: {
          if ("layout/item_choose_mode_list_0".equals(tag)) {
            return new ItemChooseModeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_mode_list is invalid. Received: " + tag);
        }
        // item_cloud_game_1 to item_cloud_game_5 take consecutive ids 123 to 127. Each tag embeds
        // its own digit, so a root of one numbered item layout cannot be bound as another.
        case  LAYOUT_ITEMCLOUDGAME1: {
          if ("layout/item_cloud_game_1_0".equals(tag)) {
            return new ItemCloudGame1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_game_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDGAME2: {
          if ("layout/item_cloud_game_2_0".equals(tag)) {
            return new ItemCloudGame2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_game_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDGAME3: {
          if ("layout/item_cloud_game_3_0".equals(tag)) {
            return new ItemCloudGame3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_game_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDGAME4: {
          if ("layout/item_cloud_game_4_0".equals(tag)) {
            return new ItemCloudGame4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_game_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDGAME5: {
          if ("layout/item_cloud_game_5_0".equals(tag)) {
            return new ItemCloudGame5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_game_5 is invalid. Received: " + tag);
        }
        // item_cloud_game_7 takes 128, directly after item_cloud_game_5. The local id follows list
        // position, while the tag follows the layout name, "layout/item_cloud_game_7_0".
        case  LAYOUT_ITEMCLOUDGAME7: {
          if ("layout/item_cloud_game_7_0".equals(tag)) {
            return new ItemCloudGame7BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_game_7 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGGAMEAREA: {
          if ("layout/item_dialog_game_area_0".equals(tag)) {
            return new ItemDialogGameAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_game_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDLCLIST: {
          if ("layout/item_dlc_list_0".equals(tag)) {
            return new ItemDlcListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dlc_list is invalid. Received: " + tag);
        }
        // item_equipment_operation_mode_for_cloud_game_list (131) sorts before
        // item_equipment_operation_mode_list (132) because 'f' orders before 'l' after the shared
        // "item_equipment_operation_mode_" prefix.
        case  LAYOUT_ITEMEQUIPMENTOPERATIONMODEFORCLOUDGAMELIST: {
          if ("layout/item_equipment_operation_mode_for_cloud_game_list_0".equals(tag)) {
            return new ItemEquipmentOperationModeForCloudGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equipment_operation_mode_for_cloud_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUIPMENTOPERATIONMODELIST: {
          if ("layout/item_equipment_operation_mode_list_0".equals(tag)) {
            return new ItemEquipmentOperationModeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equipment_operation_mode_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMELOGINMODELIST: {
          if ("layout/item_game_login_mode_list_0".equals(tag)) {
            return new ItemGameLoginModeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_login_mode_list is invalid. Received: " + tag);
        }
        // The same ordering repeats for the game-operation pair: the for_cloud_game_list variant
        // is 134 and the plain list is 135. Each needs its full tag.
        case  LAYOUT_ITEMGAMEOPERATIONMODEFORCLOUDGAMELIST: {
          if ("layout/item_game_operation_mode_for_cloud_game_list_0".equals(tag)) {
            return new ItemGameOperationModeForCloudGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_operation_mode_for_cloud_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEOPERATIONMODELIST: {
          if ("layout/item_game_operation_mode_list_0".equals(tag)) {
            return new ItemGameOperationModeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_operation_mode_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPCENTERMENULIST: {
          if ("layout/item_help_center_menu_list_0".equals(tag)) {
            return new ItemHelpCenterMenuListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_center_menu_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEYTABLIST: {
          if ("layout/item_key_tab_list_0".equals(tag)) {
            return new ItemKeyTabListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_key_tab_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPENMEMBERMEALLIST: {
          if ("layout/item_open_member_meal_list_0".equals(tag)) {
            return new ItemOpenMemberMealListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_open_member_meal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPENMEMBERTYPELIST: {
          if ("layout/item_open_member_type_list_0".equals(tag)) {
            return new ItemOpenMemberTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_open_member_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHERKEYTABLIST: {
          if ("layout/item_other_key_tab_list_0".equals(tag)) {
            return new ItemOtherKeyTabListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_key_tab_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONIMAGELIST: {
          if ("layout/item_question_image_list_0".equals(tag)) {
            return new ItemQuestionImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONTYPELIST: {
          if ("layout/item_question_type_list_0".equals(tag)) {
            return new ItemQuestionTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGETYPELIST: {
          if ("layout/item_recharge_type_list_0".equals(tag)) {
            return new ItemRechargeTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLYEVALUATIONLIST: {
          if ("layout/item_reply_evaluation_list_0".equals(tag)) {
            return new ItemReplyEvaluationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reply_evaluation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESOLUTIONSETTINGLIST: {
          if ("layout/item_resolution_setting_list_0".equals(tag)) {
            return new ItemResolutionSettingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resolution_setting_list is invalid. Received: " + tag);
        }
        // item_screen_setting_for_vip_list (146) and item_screen_setting_list (147) are distinct.
        // The "_for_vip" segment must appear in the tag for this case to succeed.
        case  LAYOUT_ITEMSCREENSETTINGFORVIPLIST: {
          if ("layout/item_screen_setting_for_vip_list_0".equals(tag)) {
            return new ItemScreenSettingForVipListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_screen_setting_for_vip_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCREENSETTINGLIST: {
          if ("layout/item_screen_setting_list_0".equals(tag)) {
            return new ItemScreenSettingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_screen_setting_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTFILELIST: {
          if ("layout/item_select_file_list_0".equals(tag)) {
            return new ItemSelectFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_file_list is invalid. Received: " + tag);
        }
        // item_select_setmeal_pay_center is a different layout from the item_selected_* layouts
        // that follow. Its tag begins "layout/item_select_" with no "ed".
        case  LAYOUT_ITEMSELECTSETMEALPAYCENTER: {
          if ("layout/item_select_setmeal_pay_center_0".equals(tag)) {
            return new ItemSelectSetmealPayCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_setmeal_pay_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDCOLLECTIONGAMELIST: {
          if ("layout/item_selected_collection_game_list_0".equals(tag)) {
            return new ItemSelectedCollectionGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_collection_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDPARTITIONLIST: {
          if ("layout/item_selected_partition_list_0".equals(tag)) {
            return new ItemSelectedPartitionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_partition_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGMENULIST: {
          if ("layout/item_setting_menu_list_0".equals(tag)) {
            return new ItemSettingMenuListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_menu_list is invalid. Received: " + tag);
        }
        // The first and second sign-in reward item layouts (153 and 154) differ only in their
        // final word. Each builds its own binding class from its own tag.
        case  LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTFIRST: {
          if ("layout/item_sign_in_succeeded_reward_list_first_0".equals(tag)) {
            return new ItemSignInSucceededRewardListFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_in_succeeded_reward_list_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTSECOND: {
          if ("layout/item_sign_in_succeeded_reward_list_second_0".equals(tag)) {
            return new ItemSignInSucceededRewardListSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_in_succeeded_reward_list_second is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTANDBYTIMELIST: {
          if ("layout/item_standby_time_list_0".equals(tag)) {
            return new ItemStandbyTimeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_standby_time_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCHSERVERLIST: {
          if ("layout/item_switch_server_list_0".equals(tag)) {
            return new ItemSwitchServerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_switch_server_list is invalid. Received: " + tag);
        }
        // item_task_center_daily2 expects "layout/item_task_center_daily2_0", with its digit
        // attached to "daily".
        case  LAYOUT_ITEMTASKCENTERDAILY2: {
          if ("layout/item_task_center_daily2_0".equals(tag)) {
            return new ItemTaskCenterDaily2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_center_daily2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOMORROWREWARDLIST: {
          if ("layout/item_tomorrow_reward_list_0".equals(tag)) {
            return new ItemTomorrowRewardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tomorrow_reward_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLBAR: {
          if ("layout/item_toolbar_0".equals(tag)) {
            return new ItemToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPRANKINGGAMELIST: {
          if ("layout/item_top_ranking_game_list_0".equals(tag)) {
            return new ItemTopRankingGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_ranking_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSEREVALUATION: {
          if ("layout/item_user_evaluation_0".equals(tag)) {
            return new ItemUserEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERMENULIST: {
          if ("layout/item_user_menu_list_0".equals(tag)) {
            return new ItemUserMenuListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_menu_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWHEELITEMLIST: {
          if ("layout/item_wheel_item_list_0".equals(tag)) {
            return new ItemWheelItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wheel_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWALAMOUNTLIST: {
          if ("layout/item_withdrawal_amount_list_0".equals(tag)) {
            return new ItemWithdrawalAmountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdrawal_amount_list is invalid. Received: " + tag);
        }
        // The tag begins "layout/layout_", the fixed "layout/" tag prefix followed by a layout
        // whose own name starts with "layout_".
        case  LAYOUT_LAYOUTFCGAMEDRAWERSTART: {
          if ("layout/layout_fc_game_drawer_start_0".equals(tag)) {
            return new LayoutFcGameDrawerStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fc_game_drawer_start is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEENAGERSEMPTY: {
          if ("layout/layout_teenagers_empty_0".equals(tag)) {
            return new LayoutTeenagersEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_teenagers_empty is invalid. Received: " + tag);
        }
        // The three play_advert_* layouts (167 to 169) end their names in "_layout" and add the
        // usual "_0" to their tags, for example "layout/play_advert_dialog_layout_0".
        case  LAYOUT_PLAYADVERTDIALOGLAYOUT: {
          if ("layout/play_advert_dialog_layout_0".equals(tag)) {
            return new PlayAdvertDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_advert_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYADVERTREWARDDIALOGLAYOUT: {
          if ("layout/play_advert_reward_dialog_layout_0".equals(tag)) {
            return new PlayAdvertRewardDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_advert_reward_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYADVERTSUCCESSDIALOGLAYOUT: {
          if ("layout/play_advert_success_dialog_layout_0".equals(tag)) {
            return new PlayAdvertSuccessDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_advert_success_dialog_layout is invalid. Received: " + tag);
        }
        // The "30" in the layout name appears as-is in the tag
        // "layout/view_connected_for_more_than_30_minutes_0" and in the binding class name.
        case  LAYOUT_VIEWCONNECTEDFORMORETHAN30MINUTES: {
          if ("layout/view_connected_for_more_than_30_minutes_0".equals(tag)) {
            return new ViewConnectedForMoreThan30MinutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_connected_for_more_than_30_minutes is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKEYEDITING: {
          if ("layout/view_key_editing_0".equals(tag)) {
            return new ViewKeyEditingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_key_editing is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREMAININGGAMEDURATION: {
          if ("layout/view_remaining_game_duration_0".equals(tag)) {
            return new ViewRemainingGameDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_remaining_game_duration is invalid. Received: " + tag);
        }
        // This is the last case, local id 173. Together with the previous cases it covers every
        // value stored in INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_VIEWTOPRANKINGCONTENT: {
          if ("layout/view_top_ranking_content_0".equals(tag)) {
            return new ViewTopRankingContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_top_ranking_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP. Returning null rather than
    // throwing leaves the caller free to ask other mappers, such as those listed by
    // collectDependencies.
    return null;
  }

  /**
   * The overload for a layout given as several root views. It performs the same lookup and tag
   * test as the single-view overload, but it contains no case that builds a binding, so every path
   * that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] exists
    // further down.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same table lookup as in the single-view overload. Here too, 0 means the resource
    // id belongs to none of this mapper's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Uses <= 0 to cover the 0 that SparseIntArray returns for an absent key. The table stores no
    // negative values.
    if(localizedLayoutId <= 0) {
      return null;
    }
    // Only the first view's tag is read. The remaining array elements are never inspected, and
    // they may even be null.
    final Object tag = views[0].getTag();
    // A known layout whose first view has no tag still throws, exactly as in the single-view
    // overload, even though no binding would be built afterwards.
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // For a known layout whose first view is tagged, the result is still null: this mapper builds
    // none of its 173 bindings from a view array.
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: it maps a tag string to the R.layout id whose
   * case accepts that tag, and returns 0 when no layout matches. Example: "layout/activity_main_0"
   * yields R.layout.activity_main.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, without touching the map. Callers
    // therefore see a single "not found" value.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys triggers initialization of InnerLayoutIdLookup, so its 173-entry
    // map is built on the first call rather than when this class loads. The match is exact and
    // case-sensitive: "layout/activity_main" without the "_0" suffix finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing is required: unboxing a null Integer would throw
    // NullPointerException, while here an unknown tag becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a bindable-property index, for example 5 gives "click" and 0
   * gives "_all". The first call triggers initialization of InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any index outside 0 to 56, such
    // as 57 or -1, comes back as null and reaches the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists three further mappers, in this order: the androidx base-adapters mapper, the
   * com.chad.library mapper and the mapper in this app's mvvm package. Each call builds a new list
   * holding new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three adds, so the list never grows while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The fully qualified name is required because this class's simple name is also
    // DataBinderMapperImpl. An import would clash with the enclosing class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This name is also fully qualified, for the same reason: the com.chad.library mapper shares
    // the simple name DataBinderMapperImpl with this class.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The mapper under the mvvm package is a different class from this one, even though it shares
    // the class name and the com.dravovel.mobileirdc prefix.
    result.add(new com.dravovel.mobileirdc.mvvm.DataBinderMapperImpl());
    // Returns an ArrayList the caller may modify. Because every call creates a fresh list, changes
    // made by one caller do not reach the next.
    return result;
  }

  /**
   * A holder class for the index-to-name table. It is initialized only on first access to sKeys,
   * that is, on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 57 matches the entries below, whose keys run without gaps from 0 to 56.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(57);

    static {
      // Index 0 is "_all", which in the data binding library is BR._all, the id that stands for
      // all properties at once.
      sKeys.put(0, "_all");
      // Indices follow the sorted order of the names. "appViewModel" (1) precedes "app_vm" (2)
      // because 'V' orders before '_'. The two are distinct variable names, and each index
      // resolves only to its own name.
      sKeys.put(1, "appViewModel");
      sKeys.put(2, "app_vm");
      sKeys.put(3, "assistantGameBean");
      sKeys.put(4, "chooseModelBean");
      // The same ordering rule places "click" (5), "clickProxy" (6) and "click_proxy" (7) in that
      // order. A shorter name comes first, and 'P' orders before '_'.
      sKeys.put(5, "click");
      sKeys.put(6, "clickProxy");
      sKeys.put(7, "click_proxy");
      sKeys.put(8, "cloudGameMultiple2Data");
      sKeys.put(9, "cloudGameMultiple3Data");
      sKeys.put(10, "cloudGameMultiple4Data");
      sKeys.put(11, "cloudGameMultiple5Data");
      sKeys.put(12, "collect_view_model");
      sKeys.put(13, "dLCBean");
      sKeys.put(14, "equipmentOperationModeBean");
      sKeys.put(15, "gameEvaluateBean");
      sKeys.put(16, "gameFeedBackBean");
      sKeys.put(17, "gameFileModeBean");
      sKeys.put(18, "gameOperationModeBean");
      sKeys.put(19, "helpMenuBean");
      sKeys.put(20, "jVkeyBean");
      sKeys.put(21, "keyTabBean");
      sKeys.put(22, "loginModeBean");
      // Snake-case names such as "main_view_model" sort after every camel-case name that begins
      // with the same letters, because '_' orders after all upper-case letters.
      sKeys.put(23, "main_view_model");
      sKeys.put(24, "mobileGameDownloadInfo");
      sKeys.put(25, "mobileGameDownloadTipsDialogClickProxy");
      sKeys.put(26, "mobileIrdcFragmentClickProxy");
      sKeys.put(27, "mobileirdcViewModel");
      sKeys.put(28, "onClickEventListener");
      sKeys.put(29, "onClickListener");
      sKeys.put(30, "onClickViewEventListener");
      sKeys.put(31, "paySetMealBean");
      sKeys.put(32, "productData");
      sKeys.put(33, "questionImageBean");
      sKeys.put(34, "questionTypesBean");
      sKeys.put(35, "rechargeTypesBean");
      sKeys.put(36, "resolutionBean");
      sKeys.put(37, "screenSettingBean");
      sKeys.put(38, "screenSettingForVipBean");
      sKeys.put(39, "serverListBean");
      sKeys.put(40, "settingMenuBean");
      sKeys.put(41, "signRewardBean");
      sKeys.put(42, "spareadGame");
      sKeys.put(43, "spareadRecord");
      sKeys.put(44, "taskCenterMultipleData1");
      sKeys.put(45, "taskCenterMultipleData2");
      sKeys.put(46, "taskCenterMultipleData3");
      sKeys.put(47, "title_context");
      sKeys.put(48, "toolbarData");
      sKeys.put(49, "topRankingGameBean");
      sKeys.put(50, "useDetailData");
      sKeys.put(51, "userCenterMenuBean");
      // "viewmodel" (52) precedes "vm" (53) because 'i' orders before 'm'. These are two separate
      // variable names with separate indices.
      sKeys.put(52, "viewmodel");
      sKeys.put(53, "vm");
      sKeys.put(54, "volumeState");
      sKeys.put(55, "weChatUserInfoBean");
      // This is the last entry, index 56. Lookups of any higher index return null.
      sKeys.put(56, "withdrawalAmountBean");
    }
  }

  /**
   * A holder class for the tag-to-resource-id map that getLayoutId reads. It is initialized on the
   * first getLayoutId call that reaches the map, and it is never modified afterwards.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, an initial capacity of 173 rounds up to 256 buckets
     * with a resize threshold of 192, so all 173 puts fit without rehashing. Each resource id is
     * boxed into an Integer here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(173);

    static {
      // Each key is exactly the tag that the matching switch case in getDataBinder accepts. If one
      // string is edited without the other, getLayoutId would return an id whose binding check
      // then rejects that same tag.
      sKeys.put("layout/activity_about_app_0", R.layout.activity_about_app);
      sKeys.put("layout/activity_account_change_newphone_0", R.layout.activity_account_change_newphone);
      sKeys.put("layout/activity_account_change_phone_0", R.layout.activity_account_change_phone);
      sKeys.put("layout/activity_account_manage_0", R.layout.activity_account_manage);
      sKeys.put("layout/activity_assistant_management_0", R.layout.activity_assistant_management);
      sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
      sKeys.put("layout/activity_authentication_info_0", R.layout.activity_authentication_info);
      sKeys.put("layout/activity_authentication_phone_0", R.layout.activity_authentication_phone);
      sKeys.put("layout/activity_cancel_account_submit_0", R.layout.activity_cancel_account_submit);
      sKeys.put("layout/activity_cancel_account_submitted_0", R.layout.activity_cancel_account_submitted);
      sKeys.put("layout/activity_card_package_0", R.layout.activity_card_package);
      sKeys.put("layout/activity_change_teenagers_password_0", R.layout.activity_change_teenagers_password);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_collect_new_0", R.layout.activity_collect_new);
      sKeys.put("layout/activity_common_problem_0", R.layout.activity_common_problem);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_edit_account_number_0", R.layout.activity_edit_account_number);
      sKeys.put("layout/activity_game_detail_0", R.layout.activity_game_detail);
      sKeys.put("layout/activity_game_evaluate_0", R.layout.activity_game_evaluate);
      sKeys.put("layout/activity_game_more_type_0", R.layout.activity_game_more_type);
      sKeys.put("layout/activity_game_search_0", R.layout.activity_game_search);
      sKeys.put("layout/activity_game_type_0", R.layout.activity_game_type);
      sKeys.put("layout/activity_help_center_0", R.layout.activity_help_center);
      // "layout/activity_help_center_1_0" and "layout/activity_help_center_0" are separate keys.
      // HashMap matches whole strings, so neither shadows the other.
      sKeys.put("layout/activity_help_center_1_0", R.layout.activity_help_center_1);
      sKeys.put("layout/activity_information_details_0", R.layout.activity_information_details);
      sKeys.put("layout/activity_login1_0", R.layout.activity_login1);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_newnotify_0", R.layout.activity_message_newnotify);
      sKeys.put("layout/activity_mobileirdc_0", R.layout.activity_mobileirdc);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_personal_information_0", R.layout.activity_personal_information);
      sKeys.put("layout/activity_publish_comment_0", R.layout.activity_publish_comment);
      sKeys.put("layout/activity_push_0", R.layout.activity_push);
      sKeys.put("layout/activity_redemption_code_0", R.layout.activity_redemption_code);
      sKeys.put("layout/activity_system_setting_0", R.layout.activity_system_setting);
      sKeys.put("layout/activity_task_center_0", R.layout.activity_task_center);
      sKeys.put("layout/activity_teenagers_0", R.layout.activity_teenagers);
      sKeys.put("layout/activity_teenagers_password_0", R.layout.activity_teenagers_password);
      sKeys.put("layout/activity_teenagers_verification_code_0", R.layout.activity_teenagers_verification_code);
      sKeys.put("layout/activity_verification_code_0", R.layout.activity_verification_code);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/dialog_account_delete_confirm_0", R.layout.dialog_account_delete_confirm);
      sKeys.put("layout/dialog_add_account_0", R.layout.dialog_add_account);
      sKeys.put("layout/dialog_advert_common_0", R.layout.dialog_advert_common);
      sKeys.put("layout/dialog_advert_first_0", R.layout.dialog_advert_first);
      sKeys.put("layout/dialog_anti_addiction_0", R.layout.dialog_anti_addiction);
      sKeys.put("layout/dialog_appointment_notice_confirm_0", R.layout.dialog_appointment_notice_confirm);
      sKeys.put("layout/dialog_authentication_0", R.layout.dialog_authentication);
      sKeys.put("layout/dialog_authentication_in_game_0", R.layout.dialog_authentication_in_game);
      sKeys.put("layout/dialog_buy_own_version_0", R.layout.dialog_buy_own_version);
      sKeys.put("layout/dialog_cloud_phone_game_settings_menu_0", R.layout.dialog_cloud_phone_game_settings_menu);
      sKeys.put("layout/dialog_complete_registration_sign_in_0", R.layout.dialog_complete_registration_sign_in);
      sKeys.put("layout/dialog_edit_key_name_tips_0", R.layout.dialog_edit_key_name_tips);
      sKeys.put("layout/dialog_exit_without_editing_0", R.layout.dialog_exit_without_editing);
      sKeys.put("layout/dialog_game_speed_measurement_0", R.layout.dialog_game_speed_measurement);
      sKeys.put("layout/dialog_game_speed_measurement_abnormal_0", R.layout.dialog_game_speed_measurement_abnormal);
      sKeys.put("layout/dialog_game_started_feedback_0", R.layout.dialog_game_started_feedback);
      sKeys.put("layout/dialog_guide_choose_mode_0", R.layout.dialog_guide_choose_mode);
      sKeys.put("layout/dialog_guide_operation_demonstration_0", R.layout.dialog_guide_operation_demonstration);
      sKeys.put("layout/dialog_guide_suspended_bar_0", R.layout.dialog_guide_suspended_bar);
      sKeys.put("layout/dialog_help_center_0", R.layout.dialog_help_center);
      sKeys.put("layout/dialog_long_time_no_operation_0", R.layout.dialog_long_time_no_operation);
      sKeys.put("layout/dialog_message_push_permission_0", R.layout.dialog_message_push_permission);
      sKeys.put("layout/dialog_minor_consumption_protection_0", R.layout.dialog_minor_consumption_protection);
      sKeys.put("layout/dialog_minor_consumption_protection_notice_0", R.layout.dialog_minor_consumption_protection_notice);
      sKeys.put("layout/dialog_mobile_game_download_tips_0", R.layout.dialog_mobile_game_download_tips);
      sKeys.put("layout/dialog_mobile_game_server_select_0", R.layout.dialog_mobile_game_server_select);
      sKeys.put("layout/dialog_multi_image_word_0", R.layout.dialog_multi_image_word);
      sKeys.put("layout/dialog_network_abnormal_0", R.layout.dialog_network_abnormal);
      sKeys.put("layout/dialog_not_saved_tips_0", R.layout.dialog_not_saved_tips);
      sKeys.put("layout/dialog_not_signed_today_0", R.layout.dialog_not_signed_today);
      sKeys.put("layout/dialog_novice_guide_strategy_0", R.layout.dialog_novice_guide_strategy);
      sKeys.put("layout/dialog_off_machine_settlement_0", R.layout.dialog_off_machine_settlement);
      sKeys.put("layout/dialog_open_member_0", R.layout.dialog_open_member);
      sKeys.put("layout/dialog_open_member_for_archive_0", R.layout.dialog_open_member_for_archive);
      sKeys.put("layout/dialog_operation_settings_menu_0", R.layout.dialog_operation_settings_menu);
      sKeys.put("layout/dialog_pay_web_horizontal_0", R.layout.dialog_pay_web_horizontal);
      sKeys.put("layout/dialog_queue_cancel_0", R.layout.dialog_queue_cancel);
      sKeys.put("layout/dialog_recharge_0", R.layout.dialog_recharge);
      sKeys.put("layout/dialog_reconnect_tips_horizontal_0", R.layout.dialog_reconnect_tips_horizontal);
      sKeys.put("layout/dialog_reconnect_tips_vertical_0", R.layout.dialog_reconnect_tips_vertical);
      sKeys.put("layout/dialog_reminder_insufficient_balance_0", R.layout.dialog_reminder_insufficient_balance);
      sKeys.put("layout/dialog_repair_horizontal_0", R.layout.dialog_repair_horizontal);
      sKeys.put("layout/dialog_reply_evaluation_0", R.layout.dialog_reply_evaluation);
      sKeys.put("layout/dialog_select_game_list_0", R.layout.dialog_select_game_list);
      sKeys.put("layout/dialog_select_game_login_mode_0", R.layout.dialog_select_game_login_mode);
      // "layout/dialog_sign1_0" maps to R.layout.dialog_sign1. It is a separate key from the
      // "layout/dialog_sign_in_..." entries that follow it.
      sKeys.put("layout/dialog_sign1_0", R.layout.dialog_sign1);
      sKeys.put("layout/dialog_sign_in_notification_authority_0", R.layout.dialog_sign_in_notification_authority);
      sKeys.put("layout/dialog_sign_in_succeeded_0", R.layout.dialog_sign_in_succeeded);
      sKeys.put("layout/dialog_special_package_0", R.layout.dialog_special_package);
      sKeys.put("layout/dialog_successful_withdrawal_application_0", R.layout.dialog_successful_withdrawal_application);
      sKeys.put("layout/dialog_switch_server_0", R.layout.dialog_switch_server);
      sKeys.put("layout/dialog_tomorrow_reward_tips_0", R.layout.dialog_tomorrow_reward_tips);
      sKeys.put("layout/dialog_withdrawal_0", R.layout.dialog_withdrawal);
      sKeys.put("layout/dialog_withdrawal_security_verification_0", R.layout.dialog_withdrawal_security_verification);
      sKeys.put("layout/fragment_auto_login_0", R.layout.fragment_auto_login);
      sKeys.put("layout/fragment_bind_phone_0", R.layout.fragment_bind_phone);
      sKeys.put("layout/fragment_cloud_computer_0", R.layout.fragment_cloud_computer);
      sKeys.put("layout/fragment_cloud_game_1_0", R.layout.fragment_cloud_game_1);
      sKeys.put("layout/fragment_collect_game_0", R.layout.fragment_collect_game);
      sKeys.put("layout/fragment_game_archive_0", R.layout.fragment_game_archive);
      sKeys.put("layout/fragment_game_comment_0", R.layout.fragment_game_comment);
      sKeys.put("layout/fragment_game_detail_0", R.layout.fragment_game_detail);
      sKeys.put("layout/fragment_game_introduction_0", R.layout.fragment_game_introduction);
      sKeys.put("layout/fragment_game_type_0", R.layout.fragment_game_type);
      sKeys.put("layout/fragment_hang_up_settings_0", R.layout.fragment_hang_up_settings);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_key_edit_handle_0", R.layout.fragment_key_edit_handle);
      sKeys.put("layout/fragment_key_edit_keyboard_0", R.layout.fragment_key_edit_keyboard);
      sKeys.put("layout/fragment_key_edit_mouse_0", R.layout.fragment_key_edit_mouse);
      sKeys.put("layout/fragment_key_edit_rocker_0", R.layout.fragment_key_edit_rocker);
      sKeys.put("layout/fragment_mobileirdc_0", R.layout.fragment_mobileirdc);
      sKeys.put("layout/fragment_operation_settings_0", R.layout.fragment_operation_settings);
      sKeys.put("layout/fragment_operation_settings_for_cloud_game_0", R.layout.fragment_operation_settings_for_cloud_game);
      sKeys.put("layout/fragment_operation_tutorial_0", R.layout.fragment_operation_tutorial);
      sKeys.put("layout/fragment_phone_login_0", R.layout.fragment_phone_login);
      sKeys.put("layout/fragment_screen_settings_0", R.layout.fragment_screen_settings);
      sKeys.put("layout/fragment_user_center_0", R.layout.fragment_user_center);
      sKeys.put("layout/fragment_verify_phone_0", R.layout.fragment_verify_phone);
      sKeys.put("layout/item_assistant_list_0", R.layout.item_assistant_list);
      sKeys.put("layout/item_choose_mode_list_0", R.layout.item_choose_mode_list);
      sKeys.put("layout/item_cloud_game_1_0", R.layout.item_cloud_game_1);
      sKeys.put("layout/item_cloud_game_2_0", R.layout.item_cloud_game_2);
      sKeys.put("layout/item_cloud_game_3_0", R.layout.item_cloud_game_3);
      sKeys.put("layout/item_cloud_game_4_0", R.layout.item_cloud_game_4);
      sKeys.put("layout/item_cloud_game_5_0", R.layout.item_cloud_game_5);
      sKeys.put("layout/item_cloud_game_7_0", R.layout.item_cloud_game_7);
      sKeys.put("layout/item_dialog_game_area_0", R.layout.item_dialog_game_area);
      sKeys.put("layout/item_dlc_list_0", R.layout.item_dlc_list);
      sKeys.put("layout/item_equipment_operation_mode_for_cloud_game_list_0", R.layout.item_equipment_operation_mode_for_cloud_game_list);
      sKeys.put("layout/item_equipment_operation_mode_list_0", R.layout.item_equipment_operation_mode_list);
      sKeys.put("layout/item_game_login_mode_list_0", R.layout.item_game_login_mode_list);
      sKeys.put("layout/item_game_operation_mode_for_cloud_game_list_0", R.layout.item_game_operation_mode_for_cloud_game_list);
      sKeys.put("layout/item_game_operation_mode_list_0", R.layout.item_game_operation_mode_list);
      sKeys.put("layout/item_help_center_menu_list_0", R.layout.item_help_center_menu_list);
      sKeys.put("layout/item_key_tab_list_0", R.layout.item_key_tab_list);
      sKeys.put("layout/item_open_member_meal_list_0", R.layout.item_open_member_meal_list);
      sKeys.put("layout/item_open_member_type_list_0", R.layout.item_open_member_type_list);
      sKeys.put("layout/item_other_key_tab_list_0", R.layout.item_other_key_tab_list);
      sKeys.put("layout/item_question_image_list_0", R.layout.item_question_image_list);
      sKeys.put("layout/item_question_type_list_0", R.layout.item_question_type_list);
      sKeys.put("layout/item_recharge_type_list_0", R.layout.item_recharge_type_list);
      sKeys.put("layout/item_reply_evaluation_list_0", R.layout.item_reply_evaluation_list);
      sKeys.put("layout/item_resolution_setting_list_0", R.layout.item_resolution_setting_list);
      sKeys.put("layout/item_screen_setting_for_vip_list_0", R.layout.item_screen_setting_for_vip_list);
      sKeys.put("layout/item_screen_setting_list_0", R.layout.item_screen_setting_list);
      sKeys.put("layout/item_select_file_list_0", R.layout.item_select_file_list);
      sKeys.put("layout/item_select_setmeal_pay_center_0", R.layout.item_select_setmeal_pay_center);
      sKeys.put("layout/item_selected_collection_game_list_0", R.layout.item_selected_collection_game_list);
      sKeys.put("layout/item_selected_partition_list_0", R.layout.item_selected_partition_list);
      sKeys.put("layout/item_setting_menu_list_0", R.layout.item_setting_menu_list);
      sKeys.put("layout/item_sign_in_succeeded_reward_list_first_0", R.layout.item_sign_in_succeeded_reward_list_first);
      sKeys.put("layout/item_sign_in_succeeded_reward_list_second_0", R.layout.item_sign_in_succeeded_reward_list_second);
      sKeys.put("layout/item_standby_time_list_0", R.layout.item_standby_time_list);
      sKeys.put("layout/item_switch_server_list_0", R.layout.item_switch_server_list);
      sKeys.put("layout/item_task_center_daily2_0", R.layout.item_task_center_daily2);
      sKeys.put("layout/item_tomorrow_reward_list_0", R.layout.item_tomorrow_reward_list);
      sKeys.put("layout/item_toolbar_0", R.layout.item_toolbar);
      sKeys.put("layout/item_top_ranking_game_list_0", R.layout.item_top_ranking_game_list);
      sKeys.put("layout/item_user_evaluation_0", R.layout.item_user_evaluation);
      sKeys.put("layout/item_user_menu_list_0", R.layout.item_user_menu_list);
      sKeys.put("layout/item_wheel_item_list_0", R.layout.item_wheel_item_list);
      sKeys.put("layout/item_withdrawal_amount_list_0", R.layout.item_withdrawal_amount_list);
      sKeys.put("layout/layout_fc_game_drawer_start_0", R.layout.layout_fc_game_drawer_start);
      sKeys.put("layout/layout_teenagers_empty_0", R.layout.layout_teenagers_empty);
      sKeys.put("layout/play_advert_dialog_layout_0", R.layout.play_advert_dialog_layout);
      sKeys.put("layout/play_advert_reward_dialog_layout_0", R.layout.play_advert_reward_dialog_layout);
      sKeys.put("layout/play_advert_success_dialog_layout_0", R.layout.play_advert_success_dialog_layout);
      sKeys.put("layout/view_connected_for_more_than_30_minutes_0", R.layout.view_connected_for_more_than_30_minutes);
      sKeys.put("layout/view_key_editing_0", R.layout.view_key_editing);
      sKeys.put("layout/view_remaining_game_duration_0", R.layout.view_remaining_game_duration);
      // This is the last of the 173 entries. After it the map holds one key per switch case in
      // getDataBinder and one per entry in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_top_ranking_content_0", R.layout.view_top_ranking_content);
    }
  }
}
