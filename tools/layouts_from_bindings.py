#!/usr/bin/env python3
"""Writes res/layout/*.xml, res/values/ids.xml and res/values/public_layouts.xml from the
view-binding classes in src/main/java/com/gardelia/korek/databinding.

Each binding class names its layout's root type, the type and numeric id of every child it looks
up, the bindings it includes and the layout's numeric id. The layout gets just those views, in a
plain vertical arrangement. Numeric ids are pinned (layout 0x7f0d, id 0x7f0a) under one name each.

Where bindings give one number several names, or one name several numbers, the name that the
rest of the code uses as R.id.<name> wins, then the one most bindings use; the others are printed.
Views and layouts that other code looks up without a binding are in the tables below.

Usage, from the project root: python3 tools/layouts_from_bindings.py
"""
import collections
import os
import re

SRC = 'src/main/java'
BINDINGS = os.path.join(SRC, 'com/gardelia/korek/databinding')
RES = 'src/main/res'
PKG = 'com.gardelia.korek'

ID_LIT = re.compile(r'\b(21313\d{5})\b')
ID_EXPR = r'(\d{10}|(?:[\w.]+\.)?R\.id\.\w+)'
FIND = r'(?:ViewComposeUtils\.findViewInChildren|ViewComposeUtils\.findChildViewById|c_2\.c|findViewById)'

# Framework classes the inflater finds by their simple names.
SIMPLE_PREFIXES = ('android.widget.', 'android.view.', 'android.webkit.')
# Views that take the width (and, in a full-screen layout, the spare height) of their parent.
BIG = ('RecyclerView', 'ViewPager', 'ViewPager2', 'WebView', 'FragmentContainerView', 'MapView',
       'CustomRecyclerView', 'ListView', 'GridView', 'BlurView')
# Containers that take one child: their children go into a vertical LinearLayout of content height.
ONE_CHILD = ('ScrollView', 'NestedScrollView', 'HorizontalScrollView', 'SwipeRefreshLayout')
# Class-name endings of view groups (a root of another type holds no children).
VIEW_GROUPS = ('Layout', 'ScrollView', 'CardView', 'RadioGroup', 'Toolbar', 'ViewGroup',
               'LinearLayoutCompat', 'FlexboxLayout', 'ChipGroup', 'NavigationView', 'ItemPictureAttach')


def snake(name):
    return re.sub(r'(?<!^)([A-Z])', r'_\1', name).lower()


def camel(name):
    parts = name.split('_')
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])


def strip_comments(text):
    text = re.sub(r'/\*.*?\*/', ' ', text, flags=re.S)
    return re.sub(r'//[^\n]*', ' ', text)


def method_body(text, start):
    i = text.index('{', start)
    depth = 0
    for j in range(i, len(text)):
        if text[j] == '{':
            depth += 1
        elif text[j] == '}':
            depth -= 1
            if depth == 0:
                return text[i + 1:j]
    raise ValueError('unbalanced braces')


def split_args(s):
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch in '(<[':
            depth += 1
        elif ch in ')>]':
            depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur.strip())
            cur = ''
        else:
            cur += ch
    if cur.strip():
        out.append(cur.strip())
    return out


class Binding:
    pass


def parse(path):
    text = strip_comments(open(path, encoding='utf-8').read())
    b = Binding()
    b.cls = re.search(r'\bclass\s+(\w+)', text).group(1)
    b.layout = snake(b.cls[:-len('Binding')])
    imports = {m.group(1).rsplit('.', 1)[1]: m.group(1)
               for m in re.finditer(r'^import\s+([\w.]+)\s*;', text, re.M)}
    b.fqn = lambda t: t if '.' in t else imports.get(t, PKG + '.databinding.' + t
                                                      if os.path.exists(os.path.join(BINDINGS, t + '.java')) else t)
    m = re.search(r'inflate\(\s*(\d{10})\s*,', text)
    b.layout_num = int(m.group(1)) if m else None

    # Fields, constructor parameters and the field each parameter goes to.
    body_start = text.index('{', text.index('class ' + b.cls))
    b.fields = collections.OrderedDict(
        (m.group(2), m.group(1)) for m in re.finditer(
            r'^\s*(?:@\w+\s+)*(?:public\s+)?final\s+([\w.]+)\s+(\w+)\s*;', text[body_start:], re.M))
    m = re.search(r'\b(?:public\s+)?' + b.cls + r'\s*\(([^)]*)\)\s*\{', text)
    params = [re.sub(r'@\w+\s+', '', p).split()[-1] for p in split_args(m.group(1))]
    ctor = method_body(text, m.start())
    to_field = {p: f for f, p in re.findall(r'this\.(\w+)\s*=\s*(\w+)\s*;', ctor)}
    b.param_fields = [to_field.get(p, p) for p in params]

    # bind(): walk its statements in order.
    m = re.search(r'static\s+(?:final\s+)?\w+\s+bind\s*\(\s*(?:@\w+\s+)*(?:final\s+)?View\s+(\w+)\s*\)', text)
    root = m.group(1)
    body = method_body(text, m.start())
    idvars = {}
    locals_ = {}          # local variable -> its entry in b.views
    roots = {root}
    root_casts = []
    b.views = []          # dicts: num, rid, name (local), type, include
    tokens = re.split(r'(?<=[;{}])', body)
    for st in tokens:
        st = re.sub(r'\s*\.\s*', '.', ' '.join(st.split()))
        for mm in re.finditer(r'(?:\bint\s+)?\b(\w+)\s*=\s*' + ID_EXPR + r'\s*;', st):
            idvars[mm.group(1)] = mm.group(2)
        mm = re.search(r'(?:([\w.]+)\s+)?(\w+)\s*=\s*\(\s*([\w.]+)\s*\)\s*\(?\s*(\w+)\s*\)?\s*;', st)
        if mm and mm.group(4) in roots:
            roots.add(mm.group(2))
            root_casts.append(mm.group(3))
            continue
        mm = re.search(r'(?:(?:([\w.]+)\s+)?(\w+)\s*=\s*)?\(*\s*(?:\(\s*([\w.]+)\s*\)\s*)?' + FIND +
                       r'\s*\(\s*([\w.]+)\s*,\s*(?:\(\s*View\s*\)\s*)?(\w+)\s*\)', st)
        if mm:
            decl, var, cast, arg = mm.group(1), mm.group(2), mm.group(3), mm.group(4)
            idx = idvars.get(arg, arg)
            v = {'num': int(idx) if idx.isdigit() else None,
                 'rid': idx.rsplit('.', 1)[1] if 'R.id.' in idx else None,
                 'name': var, 'type': cast or decl or 'View', 'cast': cast, 'include': None}
            if v['num'] is None and v['rid'] is None:
                raise ValueError('%s: id of %r unknown' % (b.cls, st))
            b.views.append(v)
            if var:
                locals_[var] = v
            continue
        mm = re.search(r'(\w+Binding)\s+(\w+)\s*=\s*(?:\w+\.)?(\w+Binding)\.bind\s*\(\s*(\w+)\s*\)', st)
        if mm:
            v = locals_[mm.group(4)]
            v['include'] = mm.group(3)
            locals_[mm.group(2)] = v
            continue
        mm = re.search(r'\bnew\s+' + b.cls + r'\s*\((.*)\)\s*;', st)
        if mm:
            args = [re.sub(r'^\(\s*[\w.]+\s*\)\s*', '', a) for a in split_args(mm.group(1))]
            b.root_fields = []
            for a, f in zip(args, b.param_fields):
                if a in roots:
                    b.root_fields.append(f)
                elif a in locals_:
                    v = locals_[a]
                    v['field'] = f
                    if not v['include'] and not v['cast']:
                        v['type'] = b.fields.get(f, v['type'])
                else:
                    raise ValueError('%s: argument %s unknown' % (b.cls, a))
    root_types = root_casts + [b.fields[f] for f in b.root_fields if f in b.fields]
    b.root_type = b.fqn(root_types[0])
    for v in b.views:
        v['type'] = b.fqn(v['type'])
    lits = set(int(x) for x in ID_LIT.findall(body))
    found = set(v['num'] for v in b.views)
    if lits - found:
        raise ValueError('%s: ids not understood: %s' % (b.cls, sorted(lits - found)))
    return b


# Names that the rest of the code looks the view up by, where the binding's own names differ.
ID_NAMES = {
    2131361898: 'bt',                  # AddAttachmentsView: findViewById<AddButtonView>(R.id.bt)
    2131361948: 'attachmentsList',     # AddAttachmentsView: findViewById<FlexboxLayout>(R.id.attachmentsList)
    2131362596: 'fragment_container',  # RegistrationActivity: findFragmentById(R.id.fragment_container)
}
# Views that code other than the binding looks up in a binding's layout: (type, id, attributes).
EXTRA_VIEWS = {
    'package_spinner_item': [('TextView', 'price', {})],           # OfferPriceAdapter
    'package_spinner_item_dropdown': [('TextView', 'price', {})],  # OfferPriceAdapter
    'fragment_stores_map': [('androidx.fragment.app.FragmentContainerView', 'main_map',
                             {'android:name': 'com.google.android.gms.maps.SupportMapFragment'})],
    'fragment_huawei_stores_map': [('androidx.fragment.app.FragmentContainerView', 'main_map',
                                    {'android:name': 'com.huawei.hms.maps.SupportMapFragment'})],
    'bundles_blue_row': [('TextView', 'title', {})],                # BlueResponseHandler: the bundle's name
}
# Texts of the views on the pages that the start shows first, by layout and id.
LAYOUT_TEXTS = {
    ('sim_bill_view', 'payBill'): ('android:text', '@string/vas_pendingbill'),
    ('sim_bill_view', 'recharge'): ('android:text', '@string/recharge'),
    ('dialog_confirm_logout', 'buttonOK'): ('android:text', '@string/confirm'),
    ('dialog_confirm_logout', 'redirect'): ('android:text', '@string/cancel'),
    ('fragment_enter_number', 'phoneText'): ('android:text', '@string/welcome_sign_up'),
    ('fragment_enter_number', 'topMessage'): ('android:text', '@string/please_enter_phone_number'),
    ('fragment_enter_number', 'extendBtb'): ('android:text', '@string/phone_number'),
    ('fragment_enter_number', 'phoneInput'): ('android:hint', '@string/phone_number'),
    ('fragment_enter_number', 'spannableTextView'): ('android:text', '@string/click_here_to_login_to_korek_account'),
    ('fragment_enter_number', 'continueButton'): ('android:text', '@string/continue_text'),
    ('dialog_redeem_voucher', 'codeInput'): ('android:hint', '@string/enter_voucher_number'),
    ('dialog_redeem_voucher', 'extendBtb'): ('android:text', '@string/confirm'),
    ('fragment_redeem_voucher', 'codeInput'): ('android:hint', '@string/enter_voucher_number'),
    ('fragment_redeem_voucher', 'actionText'): ('android:text', '@string/confirm'),
    ('fragment_blue', 'rewardsViewAll'): ('android:text', '@string/view_all'),
    ('app_list_row', 'download'): ('android:text', '@string/download'),
    ('perk_view', 'entryNumber'): ('android:text', '@string/perk_scan'),  # the perk card's button (titleText)
    ('filter_btn_view', 'filterBtn'): ('android:text', '@string/filters'),
    ('bottomsheet_perks_filters', 'korekSmallButton'): ('android:text', '@string/apply'),  # apply
    ('bottomsheet_perks_filters', 'reset'): ('android:text', '@string/reset'),
    ('fragment_blue', 'textView'): ('android:text', '@string/history_title_1'),  # historyViewAll
    ('fragment_search_e_sim', 'searchByFiltersBtn'): ('android:text', '@string/search_string'),
    ('fragment_search_e_sim', 'actionText'): ('android:text', '@string/continue_text'),
    ('fragment_search_e_sim', 'resultsList'): ('android:layout_height', 'wrap_content'),  # the chain above it leaves it no height
    ('fragment_esim_customer_info', 'submit'): ('android:text', '@string/continue_text'),
    ('fragment_e_sim_summary', 'submit'): ('android:text', '@string/confirm'),
    ('fragment_pay_confirm_scratchcard', 'next'): ('android:text', '@string/confirm'),
    ('fragment_pay_me_confirm_number', 'next'): ('android:text', '@string/continue_text'),
    ('fragment_pay_me_confirm_pincode', 'submit'): ('android:text', '@string/confirm'),
    ('fragment_email_qr_code', 'send'): ('android:text', '@string/confirm'),
    ('fragment_e_sim_details', 'appCompatButton_2'): ('android:text', '@string/esim_send_qr_email'),
    ('offers_top_items', 'firstItem'): ('app:aoti_title', '@string/app_offers'),
    ('offers_top_items', 'secondItem'): ('app:aoti_title', '@string/best_offers'),
    ('offers_top_items', 'thirdItem'): ('app:aoti_title', '@string/active_offers'),
    ('offers_top_items', 'fourthItem'): ('app:aoti_title', '@string/add_validity'),
    ('offerpage_offer_view', 'label'): ('android:text', '@string/promotion_action_btn'),
    ('vas_offer_view', 'activate'): ('android:text', '@string/activate'),
    ('fragment_all_offers', 'allOffersRv'): ('app:layoutManager', 'androidx.recyclerview.widget.LinearLayoutManager'),  # OffersFragment sets none
    ('other_packages_view', 'activateBtn'): ('android:text', '@string/activate'),
    ('fragment_feedback', 'editText'): ('android:hint', '@string/feedback_subject'),
    ('fragment_feedback', 'editBox'): ('android:hint', '@string/feedback_description'),
    ('fragment_feedback', 'button_3'): ('android:text', '@string/feedback_send'),
    ('fragment_survey_current', 'submit'): ('android:text', '@string/survey_submit'),
    ('fragment_survey_tab', 'firstButton'): ('android:text', '@string/current_survey'),
    ('fragment_survey_tab', 'secondRadio'): ('android:text', '@string/previous_surveys'),
    ('fragment_stores_tab', 'firstButton'): ('android:text', '@string/stores_map'),
    ('fragment_stores_tab', 'secondRadio'): ('android:text', '@string/stores_list'),
    ('bottom_sheet_help_support', 'subTitle'): ('android:text', '@string/help_and_support'),
    ('bottom_sheet_help_support', 'myInfoText'): ('android:text', '@string/email_us'),
    ('bottom_sheet_help_support', 'text2'): ('android:text', '@string/call_us'),
    ('fragment_profile_tabs', 'firstButton'): ('android:text', '@string/profile_tab'),
    ('fragment_profile_tabs', 'secondRadio'): ('android:text', '@string/controls_tab'),
    ('fragment_profile', 'editProfile'): ('android:text', '@string/edit_profile'),
    ('fragment_profile', 'textLogout'): ('android:text', '@string/menu_logout'),
    ('fragment_profile', 'textDevice'): ('android:text', '@string/connected_devices'),
    ('fragment_profile', 'textDeactivate'): ('android:text', '@string/deactivate_my_account'),
    ('fragment_profile', 'textSwitchAccount'): ('android:text', '@string/switch_account'),
    ('fragment_profile', 'toggle_2'): ('android:text', '@string/biometric_login'),
    ('fragment_change_password', 'title_text'): ('android:text', '@string/change_password'),
    ('fragment_edit_profile', 'changePasswordTV'): ('android:text', '@string/change_password'),
    ('fragment_profile_controls', 'inputField'): ('android:hint', '@string/number_to_block'),
    ('fragment_profile_controls', 'btnBlock'): ('android:text', '@string/block_number'),
    ('fragment_profile_controls', 'emptyText'): ('android:text', '@string/blocked_numbers'),
    ('fragment_profile_controls', 'extendBtb'): ('android:text', '@string/history_title_1'),
    ('fragment_profile_controls', 'viewAll'): ('android:text', '@string/view_all'),
    ('fragment_my_number_search_mumber', 'searchByFiltersBtn'): ('android:text', '@string/search_string'),
    ('fragment_my_number_search_mumber', 'actionText'): ('android:text', '@string/continue_text'),
    ('fragment_my_number_summary', 'searchByFiltersBtn'): ('android:text', '@string/buy'),
    ('blocked_profile_fragment', 'editProfile'): ('android:text', '@string/unblock_number'),
    ('rate_edit_rating_view', 'icon'): ('android:src', '@drawable/ic_rating_star'),  # RateEditRatingView tints it
    ('main_toolbar', 'notificationButton'): ('android:src', '@drawable/notification_placeholder'),  # no icon: 0x0 otherwise
    ('fragment_home', 'notificationButton'): ('android:src', '@drawable/notification_placeholder'),
    ('fragment_home', 'menu_btn'): ('android:src', '@drawable/ic_menu_logo'),  # home's own side menu button
    ('fragment_blocked_numbers', 'numbersList'): ('app:layoutManager', 'androidx.recyclerview.widget.LinearLayoutManager'),  # BlockedNumbersFragment sets no manager
    # The words of the controls that the jobs go through (a view group's word goes into a text view inside it).
    ('fragment_login', 'loginButton'): ('android:text', '@string/welcome_log_in'),
    ('fragment_login', 'bottomText'): ('android:text', '@string/forgot_password'),  # opens forgot password
    ('fragment_login', 'rememberMe'): ('android:text', '@string/remember_me'),
    ('fragment_login', 'signUpText'): ('android:text', '@string/welcome_sign_up'),  # opens the number page
    ('fragment_pincode', 'spannableText'): ('android:text', '@string/resend_code'),
    ('fragment_pincode_password', 'spannableText'): ('android:text', '@string/resend_code'),
    ('fragment_pay_me_confirm_pincode', 'spannableText'): ('android:text', '@string/resend_code'),
    ('fragment_create_password', 'submit'): ('android:text', '@string/continue_text'),
    ('fragment_create_new_password', 'submitBtn'): ('android:text', '@string/confirm'),
    ('fragment_change_password', 'submitBtn'): ('android:text', '@string/confirm'),
    ('fragment_forgot_password', 'continueButton'): ('android:text', '@string/continue_text'),
    ('password_validation_view', 'rule1'): ('android:text', '@string/password_rule_lower'),  # PasswordValidationView's checks
    ('password_validation_view', 'rule2'): ('android:text', '@string/password_rule_digit'),
    ('password_validation_view', 'rule3'): ('android:text', '@string/password_rule_length'),
    ('password_validation_view', 'rule4'): ('android:text', '@string/password_rule_symbol'),
    ('password_validation_view', 'rule5'): ('android:text', '@string/password_rule_upper'),
    ('fragment_complete_profile', 'submitButton'): ('android:text', '@string/continue_text'),
    ('fragment_complete_profile', 'secondary_button'): ('android:text', '@string/welcome_skip_login'),  # enters as a guest
    ('fragment_complete_profile', 'firstRadioButton'): ('android:text', '@string/gender_male'),  # genderId 1
    ('fragment_complete_profile', 'secondRadioButton'): ('android:text', '@string/gender_female'),  # 2
    ('fragment_complete_profile', 'appCompatRadioButton_2'): ('android:text', '@string/gender_other'),  # 3
    ('dialog_failed', 'close'): ('android:text', '@string/close'),
    ('dialog_success', 'close'): ('android:text', '@string/close'),
    ('dialog_info', 'close'): ('android:text', '@string/close'),
    ('dialog_purchase_points', 'redirect'): ('android:text', '@string/confirm'),  # ConfirmationDialog's, unless ARG_OKBTN
    ('dialog_purchase_points', 'cancel'): ('android:text', '@string/cancel'),
    ('dialog_rating', 'buttonOK'): ('android:text', '@string/confirm'),  # RatingDialog's, unless ARG_OKBTN
    ('dialog_rating', 'redirect'): ('android:text', '@string/cancel'),
    ('dialog_notification_info', 'redirect'): ('android:text', '@string/open'),  # a note's link
    ('dialog_notification_info', 'cancel_2'): ('android:text', '@string/close'),
    ('btl_offer_dialog', 'checkbox'): ('android:text', '@string/dont_show_again'),
    ('fragment_history', 'firstButton'): ('android:text', '@string/history_title_1'),  # RewardsPurchasedFragment's title
    ('fragment_history', 'secondRadio'): ('android:text', '@string/redeemable_points'),  # RedeemablePointsFragment's
    ('fragment_entertainment', 'firstButton'): ('android:text', '@string/services'),  # NorroLorFragment
    ('fragment_entertainment', 'secondRadio'): ('android:text', '@string/active_offers'),  # ActiveNorroLorFragment's title
    ('reward_view', 'activate'): ('android:text', '@string/rewards_claim'),
    ('fragment_blue', 'optionOneRadio'): ('android:text', '@string/buy_points_title'),  # the bundles bought with points
    ('fragment_blue', 'optionTwoRadio'): ('android:text', '@string/promotion_action_btn'),  # gift points
    ('fragment_blue', 'icon_image'): ('android:src', '@drawable/ic_gift'),  # invite friends; no icon: 0x0 otherwise
    ('fragment_blue', 'extendBtb'): ('android:text', '@string/extend'),  # extends the loyalty validity (TaggedHolder 21)
    ('fragment_add_balance', 'tfSubmit'): ('android:text', '@string/add_balance'),
    ('fragment_add_balance', 'transferBtn'): ('android:text', '@string/transfer'),
    ('fragment_add_balance', 'lnScan'): ('android:text', '@string/scan_card'),
    ('fragment_add_balance', 'lnScratch'): ('android:text', '@string/scratch_card'),
    ('fragment_add_balance', 'rechargeHistoryViewAll'): ('android:text', '@string/view_all'),
    ('loans_view', 'applyLoan'): ('android:text', '@string/apply_loan'),
    ('bottom_sheet_scratch_card', 'confirm'): ('android:text', '@string/recharge'),
    ('add_validity_row', 'korekSmallButton'): ('android:text', '@string/buy'),
    ('main_toolbar', 'menuBtn'): ('android:src', '@drawable/ic_menu_logo'),  # the side menu's burger
    ('main_toolbar', 'profileImage'): ('android:src', '@drawable/m_profile'),  # MainToolbarView's placeholder
    ('main_toolbar', 'profileInfo'): ('android:text', '@string/esim_guide'),  # ToolbarClickListener 5
    ('active_offer_component', 'switchRenew'): ('android:text', '@string/auto_renew'),
    ('active_offer_component', 'deactivateBtn'): ('android:text', '@string/deactivate'),
    ('rate_edit_rating_view', 'rateOffer'): ('android:text', '@string/rate_offer'),
    ('item_best_offer', 'activate'): ('android:text', '@string/activate'),
    ('best_offer_activate_large_view', 'activate'): ('android:text', '@string/activate'),
    ('offer_view', 'activate'): ('android:text', '@string/activate'),
    ('fragment_jalvi_lia', 'submitBtn'): ('android:text', '@string/send_gift'),
    ('booster_item', 'button_2'): ('android:text', '@string/select'),
    ('bottomsheet_boosters', 'getCode'): ('android:text', '@string/apply'),  # shows the chosen booster's total
    ('bottomsheet_boosters', 'secondButton'): ('android:text', '@string/cancel'),
    ('number_row', 'select'): ('android:text', '@string/select'),
    ('fragment_search', 'clNoData'): ('android:text', '@string/no_data_available'),
    ('fragment_simple_recycler', 'clNoData'): ('android:text', '@string/no_data_available'),  # textView is the page's heading
    ('fragment_edit_profile', 'saveBtn'): ('android:text', '@string/save'),
    ('fragment_my_number_customer_info', 'saveBtn'): ('android:text', '@string/continue_text'),
    ('bottom_sheet_map_info', 'direction'): ('android:text', '@string/directions'),
    ('bottom_sheet_map_info', 'dismiss'): ('android:text', '@string/close'),
    ('bottomsheet_confirm_logout', 'logout'): ('android:text', '@string/menu_logout'),
    ('dialog_choose_app', 'notNow'): ('android:text', '@string/take_photo'),  # DialogClickListener 0: the camera
    ('dialog_choose_app', 'openInApp'): ('android:text', '@string/choose_from_gallery'),  # 1: the gallery
    ('bottom_sheet_transfer_balance', 'confirm'): ('android:text', '@string/transfer'),
    ('fragment_pay_bill', 'actionText'): ('android:text', '@string/pay_bill'),  # opens the payment page
    ('esim_national_id_validation_view', 'idAttachment'): ('app:idav_hint', '@string/national_id_card'),
    ('id_attachment_view', 'firstAttachment'): ('android:text', '@string/id_card_back'),  # IDAttachmentView's back
    ('id_attachment_view', 'secondAttachment'): ('android:text', '@string/id_card_front'),  # and front
    ('photo_single_attachment_view', 'title'): ('android:text', '@string/personal_photo'),  # the passport's is set in code
    ('fragment_e_sim_details', 'downloadShareView'): ('app:firstTitle', '@string/download'),  # saves the QR code
    ('add_attachment_view', 'bt'): ('app:abv_text', '@string/add_picture'),  # the feedback form's picture
    ('bottom_sheet_help_support', 'text_4'): ('android:text', '@string/help_and_support_hint'),
    ('dialog_redeem_voucher', 'title'): ('android:text', '@string/screen_title_03d2'),
    ('dialog_redeem_voucher', 'description_2'): ('android:text', '@string/redeem_voucher_hint'),
    ('game_item_view', 'play'): ('android:text', '@string/play'),
    ('item_play_game_details_button', 'play'): ('android:text', '@string/play'),
    ('fragment_blue', 'rewardsTitle'): ('android:text', '@string/screen_title_03e9'),  # over the reward cards
    ('fragment_search_e_sim', 'extendBtb'): ('android:text', '@string/esim_numbers'),  # the numbers found
    # Shown by the code only with a text (ConfirmationDialog's ARG_POINTS, BuyGiftConfirmationDialog's extra button).
    ('dialog_purchase_points', 'buttonOK'): ('android:visibility', 'gone'),
    ('dialog_purchase_points', 'additionalButton'): ('android:visibility', 'gone'),
    ('bottomsheet_switch_account', 'add'): ('android:text', '@string/add_account'),  # ACTION_ADD: signs in a line with an account
    ('bottomsheet_switch_account', 'create'): ('android:text', '@string/create_account'),  # ACTION_CREATE: signs up a new one
    ('bottomsheet_switch_account', 'title'): ('android:text', '@string/switch_account'),
    ('bottomsheet_switch_account', 'subTitle'): ('android:text', '@string/your_accounts'),  # over the account rows
    ('bottomsheet_switch_account', 'message'): ('android:text', '@string/switch_account_message'),
    ('bottomsheet_switch_account', 'tvDeleteAccount'): ('android:text', '@string/delete_account_hint'),  # shown with accounts: a long press
    ('bottomsheet_confirm_logout', 'title'): ('android:text', '@string/logout_title'),
    ('fragment_bill_details', 'actionText'): ('android:text', '@string/pay_bill'),  # opens the payment page
    ('fragment_bill_details', 'viewBtn'): ('android:text', '@string/view_bill'),  # the bill's document
    ('fragment_add_balance', 'addBalanceTitle'): ('android:text', '@string/add_balance_title'),
    ('fragment_add_balance', 'captionText'): ('android:text', '@string/add_balance_caption'),
    ('bottom_sheet_scratch_card', 'title'): ('android:text', '@string/recharge_scratch_card'),
    ('bottom_sheet_transfer_balance', 'title'): ('android:text', '@string/transfer_balance'),
    ('fragment_bill_history', 'title'): ('android:text', '@string/bill_history'),
    ('fragment_jalvi_lia', 'title'): ('android:text', '@string/gift_offer_daiog_title'),
    ('fragment_esim_customer_info', 'etFirstname'): ('android:hint', '@string/first_name'),
    ('fragment_esim_customer_info', 'etFatherName'): ('android:hint', '@string/father_name'),
    ('fragment_esim_customer_info', 'etLastname'): ('android:hint', '@string/last_name'),
    ('esim_national_id_validation_view', 'nameInput'): ('android:hint', '@string/id_number'),
    ('esim_passport_validation_view', 'nameInput'): ('android:hint', '@string/passport_number'),
    ('esim_personel_id_validation_view', 'nameInput'): ('android:hint', '@string/id_number'),
}
# Words of image buttons (their content descriptions), by layout and id.
DESCRIPTIONS = {
    ('main_toolbar', 'historyBtn'): '@string/purchased_esims',  # ToolbarClickListener 4: the eSIM purchases
    ('fragment_blue', 'icon_image'): '@string/invite_friends',  # BlueClickListener 4
    ('fragment_blue', 'plus_2'): '@string/screen_title_03e9',  # ClickAction 3: the rewards page
    ('my_invitation_code_view', 'ivCopy'): '@string/copy',
    ('share_social_media_view', 'appCompatImageView2'): '@string/share',  # the invite page's share
    ('download_share_view', 'share'): '@string/share',  # the eSIM details' QR code
    ('download_share_view', 'appCompatImageView2'): '@string/copy',  # the binding's copy
    ('main_toolbar', 'menuBtn'): '@string/open_menu',
    ('fragment_home', 'menu_btn'): '@string/open_menu',
    ('drawer_header_component', 'closeBtn'): '@string/close_menu',  # DrawerHeaderClickListener 1
    ('fragment_edit_profile', 'editImage'): '@string/change_picture',  # EditProfileClickListener 3: the photo dialog
}
VIEW_ATTRS = {'fragment_container': {'android:name': 'androidx.navigation.fragment.NavHostFragment'},
              'navHostFragment': {'android:name': 'androidx.navigation.fragment.NavHostFragment',  # MainActivity
                                  'app:navGraph': '@navigation/main_graph', 'app:defaultNavHost': 'true'},
              'bottomNavigationView': {'app:menu': '@menu/bottom_nav_menu'}}  # MainActivity's tabs
# Attributes of one view of one layout, by layout and id: number_row's radio shows the choice, and the row
# (ESimNumbersAdapter's click listener) takes the tap; the list pages show their no-data view when a list is empty.
LAYOUT_VIEW_ATTRS = {('number_row', 'select'): {'android:clickable': 'false', 'android:focusable': 'false'},
                     ('fragment_simple_recycler', 'clNoData'): {'android:visibility': 'gone'}}
# Layouts that code inflates by name with no binding of their own: root type, children.
EXTRA_LAYOUTS = {
    'dialog_loading': ('FrameLayout', [('ProgressBar', 'loading_progress', {})]),     # BaseFragment
    'layout_photo_picker': ('LinearLayout', [('TextView', 'llTakePhoto', {'android:text': '@string/take_photo'}),  # FeedbackFormCallback
                                             ('TextView', 'llChoseFromGallery', {'android:text': '@string/choose_from_gallery'})]),
    'tag': ('androidx.appcompat.widget.AppCompatTextView', []),                       # TagView
    'dialog_confirm_login': ('FrameLayout', []),  # LoginConfirmationDialog, PurchasePointsDialog
    'fragment_esim_guide': ('ScrollView', [('TextView', 'guideText', {})]),          # ESimGuideFragment
}
# Layouts that code inflates by another name than the binding's: name -> the binding it binds.
LAYOUT_COPIES = {'fragment_password_pincode': 'FragmentPincodePasswordBinding'}  # Hilt_PasswordPincodeFragment
# Layouts that fill a screen: their lists and pagers take the spare height.
# (btl_offer_dialog: a page of the announcements' ViewPager2, whose pages must fill it.)
FULL_SCREEN = ('activity_', 'fragment_', 'custom_splash', 'welcome_screen', 'drawer_layout', 'app_bar_default',
               'btl_offer_dialog')
# Layouts written by hand, which the script leaves as they are: the main page's bars stand around its content
# (toolbar on top, bottom navigation in the bottom app bar, the FAB anchored to it).
HAND_WRITTEN = ('app_bar_default',)
# Items of horizontal lists (home's shortcuts, quick shortcuts, best offers and news, an offer's similar offers, the blue tab's bundle chips):
# they take the width of their content, or the width their adapter gives them, so a row shows them side by side.
ROW_LAYOUTS = ('home_shortcut_view', 'quick_shortcut_view', 'korek_news_view', 'item_best_offer', 'bestoffer_view',
               'best_offer_activate_large_view', 'similar_offer_view', 'bundles_blue_row')
GENERIC = re.compile(r'^(it\d*|root\w*|view\d*|v\d*)$')


def code_refs():
    """R.id names, and binding class -> R.layout name where code binds an inflated R.layout."""
    ids, layouts = set(), {}
    for d, _, files in os.walk(SRC):
        for f in files:
            if f.endswith(('.java', '.kt')):
                t = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
                ids.update(re.findall(r'(?<![\w.])(?:[\w.]+\.)?R\.id\.(\w+)', t))
                for m in re.finditer(r'(\w+Binding)\.bind\(\s*[\w.()\s]*?inflate\(\s*R\.layout\.(\w+)', t):
                    layouts[m.group(1)] = m.group(2)
                for m in re.finditer(r'R\.layout\.(\w+)', t):
                    layouts.setdefault(''.join(p.capitalize() for p in m.group(1).split('_')) + 'Binding', m.group(1))
    return ids, layouts


def choose_names(bindings, referenced, report):
    """One name per numeric id, no name for two ids."""
    cands = collections.defaultdict(collections.Counter)
    types = {}
    for b in bindings:
        for v in b.views:
            if v['num'] is not None:
                types.setdefault(v['num'], simple(v['type']))
                cands[v['num']].update()
                if v.get('field'):
                    cands[v['num']][v['field']] += 3
                if v['name'] and not GENERIC.match(v['name']):
                    cands[v['num']][v['name']] += 1
    ref_camel = {camel(r): r for r in referenced}
    names = {}
    # Names that bindings look up as R.id.<name>, with no number, stay unpinned for those lookups.
    taken = set(v['rid'] for b in bindings for v in b.views if v['rid'])
    for num, name in ID_NAMES.items():
        names[num] = name
        taken.add(name)

    def ranked(num):
        out = []
        for n, w in cands[num].most_common():
            out.append((0 if camel(n) in ref_camel else 1, -w, n))
        return [ref_camel.get(camel(n), n) for _, _, n in sorted(out)]

    order = sorted(cands, key=lambda n: (min([0 if camel(c) in ref_camel else 1 for c in cands[n]] or [1]),
                                         len(cands[n]), -sum(cands[n].values()), n))
    for num in order:
        if num in names:
            continue
        options = ranked(num)
        options += [snake(n) for n in options]
        pick = next((n for n in options if n not in taken), None)
        if pick is None:
            base = options[0] if options else types[num][0].lower() + types[num][1:]
            pick = next('%s_%d' % (base, i) for i in range(2, 999) if '%s_%d' % (base, i) not in taken)
        names[num] = pick
        taken.add(pick)
        if len(cands[num]) > 1 or (options and pick != options[0]):
            report.append('id 0x%08x: named %s; the bindings call it %s' % (
                num, pick, ', '.join(sorted(cands[num]))))
    return names


def tag(t):
    return t.rsplit('.', 1)[1] if t.startswith(SIMPLE_PREFIXES) else t


def simple(t):
    return t.rsplit('.', 1)[-1]


def is_group(t):
    return any(simple(t).endswith(k) for k in VIEW_GROUPS)


def child_xml(kind, child, full, prev, nxt, app):
    """One child of a 'constraint' or 'linear' parent; prev and nxt are the chain neighbours' ids."""
    t, idref, include, attrs, nested = child
    big = simple(t) in BIG or include or (simple(t) == 'SwipeRefreshLayout' and nested)
    plain = simple(t) == 'View' and not include
    a = collections.OrderedDict()
    if include:
        a['layout'] = '@layout/' + include
    if idref:
        a['android:id'] = '@+id/' + idref
    a['android:layout_width'] = ('0dp' if kind == 'constraint' else 'match_parent') if big or plain \
        else 'wrap_content'
    a['android:layout_height'] = '1dp' if plain else ('0dp' if big and full else 'wrap_content')
    if kind == 'constraint':
        app.append(True)
    if kind == 'constraint' and simple(t) == 'Guideline':
        a['android:layout_width'] = a['android:layout_height'] = 'wrap_content'
        a['android:orientation'] = 'horizontal'
        a['app:layout_constraintGuide_begin'] = '0dp'
    elif kind == 'constraint':
        a['app:layout_constraintTop_toBottomOf' if prev else 'app:layout_constraintTop_toTopOf'] = \
            '@id/' + prev if prev else 'parent'
        a['app:layout_constraintBottom_toTopOf' if nxt else 'app:layout_constraintBottom_toBottomOf'] = \
            '@+id/' + nxt if nxt else 'parent'
        a['app:layout_constraintStart_toStartOf'] = 'parent'
        a['app:layout_constraintEnd_toEndOf'] = 'parent'
        a['app:layout_constraintHorizontal_bias'] = '0'
        if not prev:
            a['app:layout_constraintVertical_chainStyle'] = 'packed'
            a['app:layout_constraintVertical_bias'] = '0'
    elif big and full:
        a['android:layout_weight'] = '1'
    if simple(t).endswith('RecyclerView'):
        # A list that its screen gives no layout manager lays out its rows one under another.
        a['app:layoutManager'] = 'androidx.recyclerview.widget.LinearLayoutManager'
        app.append(True)
    a.update(attrs)
    if any(k.startswith('app:') for k in attrs):
        app.append(True)
    name = 'include' if include else tag(t)
    head = '<%s\n    %s' % (name, '\n    '.join('%s="%s"' % kv for kv in a.items()))
    if not nested:
        return head + ' />'
    inner = [child_xml('linear', c, False, None, None, app) for c in nested]
    return head + '>\n%s\n</%s>' % (indent('\n'.join(inner)), name)


def layout_xml(root_type, root_id, children, full, width='match_parent'):
    """children: (type, id name, included layout or None, extra attributes, nested children)."""
    root = simple(root_type)
    app = []
    drawers = [c for c in children if simple(c[0]) == 'NavigationView'] if 'Drawer' in root else []
    body = [c for c in children if c not in drawers]
    if root.endswith('ConstraintLayout'):
        kind, wrap = 'constraint', False
    elif root.endswith(('LinearLayout', 'LinearLayoutCompat', 'RadioGroup')):
        kind, wrap = 'linear', False
    else:
        kind, wrap = 'linear', bool(body)
    scroll = root in ONE_CHILD or 'Scroll' in root
    inner_full = full and not scroll
    chain = [c[1] for c in body if simple(c[0]) != 'Guideline']
    items = []
    for c in body:
        k = chain.index(c[1]) if c[1] in chain else None
        items.append(child_xml(kind, c, inner_full, chain[k - 1] if k else None,
                               chain[k + 1] if k is not None and k + 1 < len(chain) else None, app))
    items = '\n'.join(items)
    if wrap:
        items = ('<LinearLayout\n    android:layout_width="match_parent"\n    android:layout_height="%s"\n'
                 '    android:orientation="vertical">\n%s\n</LinearLayout>') % (
            'match_parent' if inner_full else 'wrap_content', indent(items))
    for t, i, inc, at, nested in drawers:
        inner = '\n'.join(child_xml('linear', c, False, None, None, app) for c in nested)
        items += ('\n<%s\n    android:id="@+id/%s"\n    android:layout_width="wrap_content"\n'
                  '    android:layout_height="match_parent"\n    android:layout_gravity="start"%s') % (
            tag(t), i, '>\n%s\n</%s>' % (indent(inner), tag(t)) if nested else ' />')
    ra = ['xmlns:android="http://schemas.android.com/apk/res/android"']
    if app:
        ra.append('xmlns:app="http://schemas.android.com/apk/res-auto"')
    if root_id:
        ra.append('android:id="@+id/%s"' % root_id)
    ra += ['android:layout_width="%s"' % width,
           'android:layout_height="%s"' % ('match_parent' if full else 'wrap_content')]
    if kind == 'linear' and not wrap and is_group(root_type):
        ra.append('android:orientation="vertical"')
    out = '<?xml version="1.0" encoding="utf-8"?>\n<%s\n    %s' % (tag(root_type), '\n    '.join(ra))
    if not items:
        return out + ' />\n'
    return out + '>\n\n%s\n\n</%s>\n' % (indent(items), tag(root_type))


def indent(s):
    return '\n'.join(('    ' + l) if l else l for l in s.split('\n'))


def main():
    report = []
    bindings = [parse(os.path.join(BINDINGS, f)) for f in sorted(os.listdir(BINDINGS)) if f.endswith('.java')]
    referenced, code_layouts = code_refs()
    names = choose_names(bindings, referenced, report)
    by_cls = {b.cls: b for b in bindings}
    for b in bindings:
        b.layout = code_layouts.get(b.cls, b.layout)
    files = {}
    used_names = set(names.values())

    def children(b):
        out, seen = [], set()
        for v in b.views:
            name = names[v['num']] if v['num'] is not None else v['rid']
            if name in seen:
                report.append('%s: id %s looked up twice' % (b.cls, name))
                continue
            seen.add(name)
            inc = by_cls[v['include']].layout if v['include'] else None
            attrs = dict(VIEW_ATTRS.get(name, {}))
            attrs.update(LAYOUT_VIEW_ATTRS.get((b.layout, name), {}))
            text = LAYOUT_TEXTS.get((b.layout, name))
            inner = [('TextView', None, None, dict([text]), [])] if text and text[0] == 'android:text' and \
                is_group(v['type']) else []
            attrs.update([text] if text and not inner else [])
            if (b.layout, name) in DESCRIPTIONS:
                attrs['android:contentDescription'] = DESCRIPTIONS[(b.layout, name)]
            out.append((v['type'], name, inc, attrs, inner))
        out += [(t, i, None, at, []) for t, i, at in EXTRA_VIEWS.get(b.layout, [])]
        # The radio buttons of a layout with one radio group go into that group.
        groups = [c for c in out if simple(c[0]) == 'RadioGroup']
        radios = [c for c in out if simple(c[0]).endswith('RadioButton')]
        if len(groups) == 1 and radios:
            out = [c for c in out if c not in radios]
            groups[0][4].extend(radios)
            groups[0][3].setdefault('android:orientation', 'horizontal')
        # A pull-to-refresh layout holds its screen's one list, in the list's place.
        swipes = [c for c in out if simple(c[0]) == 'SwipeRefreshLayout']
        lists = [c for c in out if simple(c[0]).endswith('RecyclerView')]
        if len(swipes) == 1 and len(lists) == 1:
            out = [c for c in out if c not in lists]
            swipes[0][4].extend(lists)
        # DrawerActivity puts the side menu into mainLayout: it is the drawer's (NavigationView's) content.
        drawers = [c for c in out if simple(c[0]) == 'NavigationView']
        menus = [c for c in out if c[1] == 'mainLayout']
        if len(drawers) == 1 and menus:
            out = [c for c in out if c not in menus]
            drawers[0][4].extend(menus)
        return out

    for b in bindings:
        if not is_group(b.root_type) and b.views:
            report.append('%s: root %s cannot hold children' % (b.cls, b.root_type))
        alias = [f for f in b.root_fields[1:] if f not in used_names]
        full = b.layout.startswith(FULL_SCREEN)
        files[b.layout] = layout_xml(b.root_type, alias[0] if alias else None, children(b), full,
                                     'wrap_content' if b.layout in ROW_LAYOUTS else 'match_parent')
    for name, cls in LAYOUT_COPIES.items():
        files[name] = files[by_cls[cls].layout]
    for name, (root, kids) in EXTRA_LAYOUTS.items():
        files[name] = layout_xml(root, None, [(t, i, None, at, []) for t, i, at in kids], False)

    os.makedirs(os.path.join(RES, 'layout'), exist_ok=True)
    for name, text in files.items():
        if name in HAND_WRITTEN:
            continue
        with open(os.path.join(RES, 'layout', name + '.xml'), 'w', encoding='utf-8') as f:
            f.write(text)
    pins = ['    <public type="layout" name="%s" id="0x%08x" />' % (b.layout, b.layout_num)
            for b in sorted(bindings, key=lambda b: b.layout_num or 0) if b.layout_num]
    pins += ['    <public type="id" name="%s" id="0x%08x" />' % (names[n], n) for n in sorted(names)]
    head = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/layouts_from_bindings.py. -->\n'
    with open(os.path.join(RES, 'values', 'public_layouts.xml'), 'w', encoding='utf-8') as f:
        f.write(head + '<resources>\n%s\n</resources>\n' % '\n'.join(pins))
    with open(os.path.join(RES, 'values', 'ids.xml'), 'w', encoding='utf-8') as f:
        f.write(head + '<resources>\n%s\n</resources>\n' % '\n'.join(
            '    <item type="id" name="%s" />' % names[n] for n in sorted(names)))
    print('%d layouts (%d from bindings), %d pinned ids' % (len(files), len(bindings), len(names)))
    print('\n'.join(report))


if __name__ == '__main__':
    main()
