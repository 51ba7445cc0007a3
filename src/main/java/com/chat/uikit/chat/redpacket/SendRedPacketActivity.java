/*
 * Screen for sending a red packet into a chat. It reads a channel id and type from the launching
 * intent and lets the user enter an amount, a count (groups only) and a greeting. It then sends
 * the packet through RedPacketModel, followed by a chat message that carries the returned packet
 * id. Configuration limits and the wallet balance load asynchronously into fields that start null;
 * until they arrive, range and balance checks are skipped rather than failed. Every edit to the
 * amount or count field reruns the same validations, which color the fields, show a single error
 * line and enable or disable the send button. Both start and initView run canSendRedPacket, so a
 * refused channel is blocked whether or not the screen was opened through start.
 */
package com.chat.uikit.chat.redpacket;

import app.binding.FormBinding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.common.RedPacketModel;
import com.chat.base.common.WalletModel;
import com.chat.base.config.AppConfig;
import com.chat.base.config.RedPacketSwitch;
import com.chat.base.entity.BottomSheetItem;
import com.chat.base.entity.RedPacketConfig;
import com.chat.base.entity.RedPacketSendRequest;
import com.chat.base.entity.RedPacketSendResult;
import com.chat.base.entity.WalletBalance;
import com.chat.base.utils.InputHelper;
import com.chat.base.utils.ToastUtils;
import com.chat.base.utils.BottomSheetUtils;
import com.chat.uikit.chat.msgmodel.WKRedPacketContent;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKChannelType;
import com.xinbida.wukongim.entity.WKMsg;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.res.ResourceIds;

import message.MessageManager;

/**
 * 发送红包页
 *
 * 只需要两个参数：频道id + 会话类型。
 * 内部根据频道类型自动处理：单聊只能单个红包（隐藏方式、隐藏个数），群聊可选方式和个数。
 *
 * Start via {@link #start(Activity, String, byte)}.
 */
public class SendRedPacketActivity extends WKBaseActivity<FormBinding> {

    /**
     * Resolved in initView from the channel manager, or built locally from id and type. Later
     * group/private decisions read its channelType, and the methods that null-check it treat a
     * null channel as private.
     */
    private WKChannel channel;
    /** 当前是否为总金额模式（总金额/单个金额） */
    private boolean isRandomMode = true;
    /**
     * Stays null until loadRedPacketConfig delivers it, and stays null if loading fails. While
     * null, amount range checks are skipped, count limits fall back to their defaults and the mode
     * sheet does not open.
     */
    private RedPacketConfig redPacketConfig;
    /**
     * Null until loadWalletBalance succeeds. While null, no balance check is made, so no amount is
     * blocked for lack of funds.
     */
    private WalletBalance walletBalance;

    // 颜色常量
    private static final int normalColor = Color.parseColor("#313131");
    /**
     * Applied to a label and its input together when validateAmount or validateCount finds a
     * problem. Each validation restores normalColor before it checks again.
     */
    private static final int errorColor = Color.parseColor("#F80303");

    @Override
    protected FormBinding getViewBinding() {
        return FormBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // 获取传入的参数
        String channelID = getIntent().getStringExtra("channelID");
        // Read as an int because start stores it as an int. The personal type is the fallback when
        // the extra is absent.
        byte channelType = (byte) getIntent().getIntExtra("channelType", WKChannelType.PERSONAL);

        // A missing id closes the screen before any view is set up or any listener is attached.
        if (TextUtils.isEmpty(channelID)) {
            ToastUtils.getInstance().showToast("参数错误");
            finish();
            return;
        }

        // 从 WuKongIM 获取频道对象
        channel = WKIM.getInstance().getChannelManager().getChannel(channelID, channelType);
        if (channel == null) {
            // 如果频道不存在，创建一个临时频道对象
            channel = new WKChannel(channelID, channelType);
        }

        // 公共校验：是否能发红包（配置是否开启、频道类型限制等）
        if (!canSendRedPacket(channel)) {
            // canSendRedPacket has already shown its own toast, so the screen only needs to close.
            finish();
            return;
        }

        boolean isGroup = channel.channelType == WKChannelType.GROUP;

        if (isGroup) {
            // 群聊：显示底部选择（总金额 / 单个金额），显示群人数说明和领取数量输入
            wkVBinding.modeTextView.setVisibility(View.VISIBLE);
            wkVBinding.modeTextView.setOnClickListener(this::onFooterClick);
            wkVBinding.memberCountTextView.setVisibility(View.VISIBLE);
            // getMemberCount returns 0 when the member count is unknown, and that 0 is what this
            // label shows.
            wkVBinding.memberCountTextView.setText(getString(ResourceIds.groupMemberCount, getMemberCount()));
            wkVBinding.countLayout.setVisibility(View.VISIBLE);
        } else {
            // 单聊：只能单个红包，隐藏底部选择和领取份数相关
            wkVBinding.modeTextView.setVisibility(View.GONE);
            wkVBinding.memberCountTextView.setVisibility(View.GONE);
            wkVBinding.countLayout.setVisibility(View.GONE);
            // The count field is disabled and cleared because private packets always use a count
            // of 1. sendRedPacket and updateSendButton substitute that 1 whatever this field
            // holds.
            wkVBinding.countEditText.setEnabled(false);
            wkVBinding.countEditText.setText("");
            // Forcing single-amount mode makes updateModeViews label the amount as a single amount
            // and hide the random icon. sendRedPacket also requires a group before it picks the
            // random type.
            isRandomMode = false;
        }

        // 根据模式设置UI
        updateModeViews();

        // 初始化金额提示
        updateAmountHint();

        // 金额输入框监听，实时更新提示
        wkVBinding.amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // These run on the raw text before afterTextChanged reformats it. When
                // reformatting changes the text, they run again in step 8, so the hint and the
                // button end up reflecting the final text.
                updateAmountHint();
                validateAmount();
                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = s.toString();
                // A single space separates number and unit. getAmountText strips the same shape,
                // and step 4 adds it back.
                String currencyUnit = " " + AppConfig.getInstance().getCurrencyUnit();

                // 1. 分离数字部分和货币单位
                if (amount.endsWith(currencyUnit)) {
                    // Example: the number 12.5 followed by the space and unit becomes 12.5. If
                    // characters were typed after the unit, the suffix is no longer at the end;
                    // the filter below then drops every character that is not a digit or the first
                    // dot.
                    amount = amount.substring(0, amount.length() - currencyUnit.length()).trim();
                }

                // 2. 输入过滤：只允许数字和一个小数点
                StringBuilder cleanAmount = new StringBuilder();
                boolean hasDot = false;
                // Only the first dot is kept, so 1.2.3 becomes 1.23. Spaces, letters and signs are
                // dropped, so no minus sign reaches the parser.
                for (int i = 0; i < amount.length(); i++) {
                    char c = amount.charAt(i);
                    if (c >= '0' && c <= '9') {
                        cleanAmount.append(c);
                    } else if (c == '.' && !hasDot) {
                        cleanAmount.append(c);
                        hasDot = true;
                    }
                }
                amount = cleanAmount.toString();

                // 3. 限制小数位数为两位
                int dotIndex = amount.indexOf('.');
                if (dotIndex >= 0) {
                    int decimalDigits = amount.length() - dotIndex - 1;
                    if (decimalDigits > 2) {
                        // Example: 1.234 has dotIndex 1 and three decimals, so it is cut to
                        // substring(0, 4), which is 1.23. Extra digits are truncated, not rounded.
                        amount = amount.substring(0, dotIndex + 3);
                    }
                }

                // 4. 格式化显示：如果有内容，在末尾添加单位
                String formattedAmount;
                if (amount.isEmpty()) {
                    formattedAmount = "";
                } else {
                    try {
                        // Parsing here only serves the zero test below. A lone dot fails to parse
                        // and is kept with the unit by the catch, so the user can go on typing
                        // decimals.
                        double value = Double.parseDouble(amount);
                        // A zero with both decimals typed, such as "0.00", empties the field
                        // instead of showing a zero amount; "0", "0." and "0.0" stay, so that
                        // amounts below one can be typed.
                        if (value == 0 && dotIndex >= 0 && amount.length() - dotIndex > 2) {
                            formattedAmount = "";
                        } else {
                            formattedAmount = amount + currencyUnit;
                        }
                    } catch (NumberFormatException e) {
                        formattedAmount = amount + currencyUnit;
                    }
                }

                // 5. 避免重复设置相同的内容
                if (s.toString().equals(formattedAmount)) {
                    // Example: with 3 and its unit shown and the cursor after the 3, typing 4
                    // gives 34 plus the unit, which already equals formattedAmount, so the method
                    // returns here. Without this check every keystroke would reset the text and
                    // the selection.
                    return;
                }

                // 6. 计算光标位置：保持光标在数字部分之后
                int cursorPos = 0;
                if (!formattedAmount.isEmpty()) {
                    // The selection is read from the old Editable before setText replaces it. A
                    // missing selection reads as -1 and is clamped to 0.
                    int oldCursorPos = Selection.getSelectionStart(s);
                    if (oldCursorPos < 0) {
                        oldCursorPos = 0;
                    }
                    // 计算原文本中光标之前的数字字符数
                    int numOnlyCount = 0;
                    boolean countHasDot = false;
                    // Counting mirrors the filter above (digits plus the first dot), so the cursor
                    // lands after the same number of kept characters it followed before.
                    for (int i = 0; i < oldCursorPos && i < s.toString().length(); i++) {
                        char c = s.toString().charAt(i);
                        if (c >= '0' && c <= '9') {
                            numOnlyCount++;
                        } else if (c == '.' && !countHasDot) {
                            numOnlyCount++;
                            countHasDot = true;
                        }
                    }
                    // Math.min keeps the cursor inside the number when truncation shortened it,
                    // never inside the unit. Example: old text 3 with the cursor at 1 gives
                    // numOnlyCount 1 and cursorPos min(1, 1) = 1, right after the 3 and before the
                    // space.
                    cursorPos = Math.min(numOnlyCount, amount.length());
                }

                // 7. 更新文本（暂时移除监听，避免重复回调）
                wkVBinding.amountEditText.removeTextChangedListener(this);
                wkVBinding.amountEditText.setText(formattedAmount);
                Selection.setSelection(wkVBinding.amountEditText.getText(), cursorPos);
                wkVBinding.amountEditText.addTextChangedListener(this);

                // 8. 更新提示和按钮状态
                updateAmountHint();
                validateAmount();
                updateSendButton();
            }
        });

        // 领取份数输入框监听，实时校验
        wkVBinding.countEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 在这里不做处理，统一在 afterTextChanged 中校验
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Count edits reset only the count colors. The shared error line is rebuilt
                // through validateCount, which can still end up showing an amount error via
                // updateErrorHint.
                validateCount();
                updateSendButton();
            }
        });

        // 发送按钮（submit）事件
        wkVBinding.sendButton.setOnClickListener(this::onSubmitClick);

        // 领取份数输入框点击事件 - 弹出软键盘
        wkVBinding.countLayout.setOnClickListener(this::onCountInputClick);

        // 金额输入框点击事件 - 弹出软键盘
        wkVBinding.amountLayout.setOnClickListener(this::onAmountInputClick);

        // 设置金额输入框的数字键盘（数字 + 小数）
        wkVBinding.amountEditText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER
                | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // 设置初始提示文本
        wkVBinding.amountEditText.setHint("0.00 " + AppConfig.getInstance().getCurrencyUnit());

        // 加载红包配置和钱包余额
        loadRedPacketConfig();
        // The two loads run independently, and either may finish first. Each success callback
        // calls updateSendButton, so the button is re-evaluated once each value arrives, in
        // whatever order.
        loadWalletBalance();
    }

    /**
     * 底部"设置"点击，弹出发送方式选择底部弹框（仅群聊可见）
     */
    private void onFooterClick(View v) {
        showSendModeSheet();
    }

    /**
     * 发送按钮点击事件
     */
    private void onSubmitClick(View v) {
        sendRedPacket();
    }

    /**
     * 领取份数输入框点击事件 - 弹出软键盘并获取焦点
     */
    private void onCountInputClick(View v) {
        InputHelper.getInstance().showKeyboard(this, wkVBinding.countEditText);
    }

    /**
     * 金额输入框点击事件 - 弹出软键盘并获取焦点
     */
    private void onAmountInputClick(View v) {
        InputHelper.getInstance().showKeyboard(this, wkVBinding.amountEditText);
    }



    /** 切换为总金额模式 */
    private void setModeTotal() {
        // Neither the validations nor updateSendButton read isRandomMode, so switching mode
        // changes only the label and icon. sendRedPacket is the only reader, when it chooses the
        // packet type.
        isRandomMode = true;
        wkVBinding.modeTextView.setText(ResourceIds.redPacketModeRandom);
        updateModeViews();
    }

    /** 切换为单个金额模式 */
    private void setModeSingle() {
        isRandomMode = false;
        wkVBinding.modeTextView.setText(ResourceIds.redPacketModeNormal);
        updateModeViews();
    }

    /**
     * 加载钱包余额
     */
    private void loadWalletBalance() {
        // On failure walletBalance keeps its earlier value (null on the first load), so balance
        // checks stay off and only a toast reports it.
        WalletModel.getInstance().loadBalance(new WalletModel.WalletBalanceCallback() {
            @Override
            public void onBalanceLoaded(WalletBalance balance) {
                walletBalance = balance;
                updateSendButton();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.getInstance().showToast("加载余额失败：" + msg);
            }
        });
    }

    /**
     * 加载红包配置
     */
    private void loadRedPacketConfig() {
        RedPacketModel.getInstance().loadConfig(new RedPacketModel.RedPacketConfigCallback() {
            @Override
            public void onConfigLoaded(RedPacketConfig config) {
                redPacketConfig = config;
                // 使用配置中的过期时间，默认 24 小时
                int expireHours = 24;
                // Example: a null config or one with expireHours 0 shows 24 hours; a config with
                // 48 shows 48.
                if (config != null && config.expireHours > 0) {
                    expireHours = config.expireHours;
                }
                wkVBinding.expireTextView.setText(getString(ResourceIds.redPacketExpireHint, expireHours));
                // Only the button is re-evaluated here. Field colors and the error line are
                // recomputed on the next edit to either field.
                updateSendButton();
            }

            // Leaves redPacketConfig null, so count limits use their defaults, amount range checks
            // are skipped and the mode sheet stays closed.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 发送红包
     */
    private void sendRedPacket() {
        // The checks of updateSendButton are repeated here, each with a toast for the first
        // failure, so the click path rejects bad input on its own, independent of the button
        // state.
        String amountStr = getAmountText();
        String countStr = wkVBinding.countEditText.getText().toString().trim();
        String greeting = wkVBinding.greetingEditText.getText().toString().trim();
        boolean isGroup = channel != null && channel.channelType == WKChannelType.GROUP;

        // 单聊固定按 1 个处理
        if (channel != null && !isGroup) {
            // Private chats ignore the hidden count field and always send 1.
            countStr = "1";
        }

        if (TextUtils.isEmpty(amountStr) || TextUtils.isEmpty(countStr)) {
            ToastUtils.getInstance().showToast("请输入金额和个数");
            return;
        }

        double totalAmount;
        int totalCount;
        try {
            // A lone dot, or a count too large for an int, fails here and produces the format
            // toast.
            totalAmount = Double.parseDouble(amountStr);
            totalCount = Integer.parseInt(countStr);
        } catch (NumberFormatException e) {
            ToastUtils.getInstance().showToast("金额或个数格式错误");
            return;
        }

        // 校验金额范围
        if (redPacketConfig != null) {
            // The entered amount, in either mode, is compared with minAmountPerPacket and
            // maxAmountPerPacket, and both ends are inclusive. Example: with bounds 0.01 and 200,
            // an amount of 200 passes and 200.01 is refused.
            if (totalAmount < redPacketConfig.minAmountPerPacket || totalAmount > redPacketConfig.maxAmountPerPacket) {
                // 金额范围提示使用配置的货币
                String currencyUnit = AppConfig.getInstance().getCurrencyUnit();
                ToastUtils.getInstance().showToast("金额范围：" + redPacketConfig.minAmountPerPacket + " - " + redPacketConfig.maxAmountPerPacket + " " + currencyUnit);
                return;
            }
        }

        // 计算最大个数（群聊按配置和群人数计算，单聊为 1）
        int maxCount = getMaxCount();
        // A missing or non-positive configured minimum becomes 1.
        int minCount = redPacketConfig != null && redPacketConfig.minCountPerPacket > 0 ? redPacketConfig.minCountPerPacket : 1;

        // 只在群聊中校验个数范围
        if (channel != null && channel.channelType == WKChannelType.GROUP) {
            if (totalCount < minCount) {
                ToastUtils.getInstance().showToast(getString(ResourceIds.redPacketMinCount,minCount));
                return;
            }
            // Example: with 20 members, a config max of 100 and a count of 30, the members message
            // is shown. With 500 members, the same max and a count of 150, the max-count message
            // quotes 100. The quoted cap is 999 when the config sets none.
            if (totalCount > maxCount) {
                int memberCount = getMemberCount();
                int configMaxCount = redPacketConfig != null && redPacketConfig.maxCountPerPacket > 0 
                    ? redPacketConfig.maxCountPerPacket : 999;

                if (memberCount > 0 && totalCount > memberCount) {
                    ToastUtils.getInstance().showToast(getString(ResourceIds.redPacketExceedsMembers,memberCount));
                } else {
                    ToastUtils.getInstance().showToast(getString(ResourceIds.redPacketMaxCount,configMaxCount));
                }
                return;
            }
        } else {
            // 单聊时，个数固定为1
            totalCount = 1;
        }

        // 校验余额
        if (walletBalance != null && totalAmount > walletBalance.balance) {
            ToastUtils.getInstance().showToast("余额不足");
            return;
        }

        // 确定红包类型和目标类型
        String targetType = isGroup ? "group" : "user";
        // The random type goes out only for a group in total-amount mode. Every private packet,
        // and every group packet in single-amount mode, is sent as normal.
        String packetType = "normal";
        if (isGroup && isRandomMode) {
            packetType = "random";
        }
        String targetId = channel != null ? channel.channelID : "";

        // 构建请求
        RedPacketSendRequest request = new RedPacketSendRequest();
        request.targetType = targetType;
        request.targetId = targetId;
        request.type = packetType;
        request.totalAmount = totalAmount;
        request.totalCount = totalCount;
        // The substituted default greeting is also what sendRedPacketMessage puts into the chat
        // message.
        request.greeting = TextUtils.isEmpty(greeting) ? getString(ResourceIds.redPacketDefaultGreeting) : greeting;

        // 禁用发送按钮，防止重复提交
        wkVBinding.sendButton.setEnabled(false);

        // 发送红包
        RedPacketModel.getInstance().sendPacket(request, new RedPacketModel.RedPacketSendCallback() {
            @Override
            public void onSendSuccess(RedPacketSendResult result) {
                // The button was disabled just before the request and is re-enabled in both
                // callbacks. On success, finish follows; on failure, the user can retry.
                wkVBinding.sendButton.setEnabled(true);
                // 发送红包消息
                sendRedPacketMessage(result.packetId, request);
                // 返回成功
                setResult(RESULT_OK);
                // RESULT_OK is set only after the chat message has been handed to MessageManager.
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                wkVBinding.sendButton.setEnabled(true);
                ToastUtils.getInstance().showToast("发送失败：" + msg);
            }
        });
    }

    /**
     * 发送红包消息到聊天
     */
    private void sendRedPacketMessage(String packetId, RedPacketSendRequest request) {
        // Values are copied from the request rather than the send result, so the message shows
        // exactly what was sent. Only packetId comes from the result.
        WKRedPacketContent content = new WKRedPacketContent();
        content.packetId = packetId;
        content.greeting = request.greeting;
        content.totalAmount = request.totalAmount;
        content.totalCount = request.totalCount;
        content.packetType = request.type;
        content.targetType = request.targetType;

        WKMsg msg = new WKMsg();
        // The message targets the same channel as the packet, and that channel object is attached
        // through setChannelInfo.
        msg.channelID = channel.channelID;
        msg.channelType = channel.channelType;
        msg.type = 15;
        msg.baseContentMsgModel = content;
        msg.setChannelInfo(channel);

        MessageManager.getInstance().sendMessage(msg);
    }

    /**
     * 打开发送方式选择底部弹框
     */
    private void showSendModeSheet() {
        // Without a loaded config the sheet does not open, so a group stays in the default
        // total-amount mode until config loading succeeds.
        if (redPacketConfig == null) {
            return;
        }
        // 提供选项："总金额"（随机）和"单个金额"（均分）。
        List<BottomSheetItem> items = new ArrayList<>();

        // 添加"总金额"选项
        items.add(new BottomSheetItem(getString(ResourceIds.redPacketModeRandom), 0,
                this::setModeTotal));

        // 添加"单个金额"选项
        items.add(new BottomSheetItem(getString(ResourceIds.redPacketModeNormal), 0,
                this::setModeSingle));

        // 弹出底部列表选择框
        BottomSheetUtils.getInstance().showBottomSheet(this, getString(ResourceIds.redPacketModeTitle), false,
                items);
    }

    /**
     * 获取群聊总人数
     */
    private int getMemberCount() {
        // Returns 0 both for non-group channels and when the lookup throws. Callers treat 0 as an
        // unknown count and skip member-based limits.
        if (channel == null || channel.channelType != WKChannelType.GROUP) {
            return 0;
        }
        try {
            return WKIM.getInstance().getChannelMembersManager().getMemberCount(channel.channelID, channel.channelType);
        } catch (Exception e) {
            // 如果获取失败，返回0表示未知
            return 0;
        }
    }

    /**
     * 获取输入框的金额文本（去掉货币单位）
     */
    private String getAmountText() {
        // Trims first, then removes the trailing space-plus-unit that afterTextChanged appends.
        // Text without that exact suffix is returned as it is.
        String amountText = wkVBinding.amountEditText.getText().toString().trim();
        String currencyUnit = " " + AppConfig.getInstance().getCurrencyUnit();
        if (amountText.endsWith(currencyUnit)) {
            amountText = amountText.substring(0, amountText.length() - currencyUnit.length()).trim();
        }
        return amountText;
    }

    /**
     * 获取最大个数（根据群人数和配置）
     */
    private int getMaxCount() {
        // Private and null channels always get 1, which is the count sendRedPacket forces for
        // them.
        if (channel == null || channel.channelType != WKChannelType.GROUP) {
            return 1;
        }
        
        int memberCount = getMemberCount();
        
        // 如果配置未加载，使用群人数作为最大值
        if (redPacketConfig == null) {
            // Example: with no config and 30 members, the result is 30; with an unknown member
            // count, it is 1.
            return memberCount > 0 ? memberCount : 1;
        }
        
        // 使用配置中的最大值，但不超过群人数
        int configMax = redPacketConfig.maxCountPerPacket;
        if (configMax <= 0) {
            // A non-positive configured max means config sets no cap, and 999 is used in its
            // place.
            configMax = 999;
        }
        
        if (memberCount > 0) {
            // Example: a cap of 100 with 30 members gives 30; a cap of 100 with 500 members gives
            // 100.
            return Math.min(configMax, memberCount);
        }
        
        return configMax;
    }


    /**
     * 更新发送按钮状态（根据金额、个数、余额和最大值判断）
     */
    private void updateSendButton() {
        // canSend starts true, and each failing check clears it. A check whose data has not loaded
        // yet is skipped, not failed.
        String amountText = getAmountText();
        String countStr = wkVBinding.countEditText.getText().toString().trim();
        boolean isGroup = channel != null && channel.channelType == WKChannelType.GROUP;
        
        // 如果是单聊，固定个数为1
        if (channel != null && !isGroup) {
            // Private chats ignore the count field, matching sendRedPacket.
            countStr = "1";
        }
        
        boolean canSend = true;
        
        if (TextUtils.isEmpty(amountText) || TextUtils.isEmpty(countStr)) {
            canSend = false;
        } else {
            try {
                double amount = Double.parseDouble(amountText);
                int count = Integer.parseInt(countStr);
                int maxCount = getMaxCount();
                
                // 校验个数是否在范围内
                if (isGroup) {
                    int minCount = (redPacketConfig != null && redPacketConfig.minCountPerPacket > 0) 
                        ? redPacketConfig.minCountPerPacket : 1;
                    // Both ends are inclusive: a count equal to minCount or to maxCount passes.
                    if (count < minCount || count > maxCount) {
                        canSend = false;
                    }
                }
                
                // 校验金额范围
                if (redPacketConfig != null) {
                    // Same inclusive per-packet bounds that sendRedPacket checks, applied to the
                    // entered amount.
                    if (amount < redPacketConfig.minAmountPerPacket || amount > redPacketConfig.maxAmountPerPacket) {
                        canSend = false;
                    }
                }
                
                // 校验余额
                if (walletBalance != null && amount > walletBalance.balance) {
                    canSend = false;
                }
            } catch (NumberFormatException e) {
                // A lone dot or an overlong count disables the button instead of crashing.
                canSend = false;
            }
        }
        wkVBinding.sendButton.setEnabled(canSend);
    }

    /**
     * 检查是否可以发送红包
     * 
     * @param channel 频道对象
     * @return true 如果可以发送，false 如果不能发送（已显示提示）
     */
    private static boolean canSendRedPacket(WKChannel channel) {
        // 检查总开关
        if (AppConfig.getInstance().getAppModule().redpacket_enabled == 0) {
            // The master switch is checked first; when it is 0, nothing else is consulted. Every
            // false return shows its own toast, so callers only need to stop.
            ToastUtils.getInstance().showToast("红包功能未开启");
            return false;
        }
        // DEV 环境按后端开关判断
        // Dev builds use the runtime switch only. Other builds allow everything except personal
        // channels whose category is "system".
        if (AppConfig.getInstance().isDev()) {
            if (!RedPacketSwitch.isEnabled()) {
                ToastUtils.getInstance().showToast("发红包暂未开启");
                return false;
            }
        } else {
            // 非 DEV 环境：拦截 system 类别的单聊频道
            if (channel != null
                    && channel.channelType == WKChannelType.PERSONAL
                    && !TextUtils.isEmpty(channel.category)
                    && channel.category.equals("system")) {
                // Only a personal channel whose category is exactly system is refused. Groups, and
                // personal channels with an empty or different category, pass.
                ToastUtils.getInstance().showToast("发红包暂未开启");
                return false;
            }
        }
        return true;
    }

    /**
     * 启动发送红包Activity
     * 
     * @param activity 当前Activity
     * @param channelID 频道ID
     * @param channelType 频道类型
     */
    public static void start(Activity activity, String channelID, byte channelType) {
        // A null activity or an empty id returns silently, without the toast that canSendRedPacket
        // shows on refusal.
        if (activity == null || TextUtils.isEmpty(channelID)) {
            return;
        }

        // 获取频道对象用于检查
        WKChannel tempChannel = WKIM.getInstance().getChannelManager().getChannel(channelID, channelType);
        // initView repeats this lookup and check. Checking here avoids opening a screen that would
        // close at once.
        if (tempChannel == null) {
            tempChannel = new WKChannel(channelID, channelType);
        }

        // 公共校验：是否能发红包
        if (!canSendRedPacket(tempChannel)) {
            return;
        }

        Intent intent = new Intent(activity, SendRedPacketActivity.class);
        intent.putExtra("channelID", channelID);
        // Stored as an int because initView reads it with getIntExtra, and a value stored as a
        // byte is not returned by getIntExtra, which would then fall back to the personal type.
        intent.putExtra("channelType", (int) channelType);
        activity.startActivity(intent);
    }

    /**
     * 根据当前模式更新UI显示
     */
    private void updateModeViews() {
        if (isRandomMode) {
            wkVBinding.amountLabelTextView.setText("总金额");
            ViewGroup.LayoutParams params = wkVBinding.randomIconView.getLayoutParams();
            if (params != null) {
                // 在 Java 中直接设置布局尺寸（dp 转像素）
                float density = getResources().getDisplayMetrics().density;
                // Example: at density 3.0 the icon becomes 72 by 72 pixels. The cast truncates any
                // fraction, so a density of 2.625 gives 63.
                int sizePx = (int) (24 * density);
                params.width = sizePx;
                params.height = sizePx;
                wkVBinding.randomIconView.setVisibility(View.VISIBLE);
                wkVBinding.randomIconView.setLayoutParams(params);
            } else {
                // A view without layout params only has its visibility changed.
                wkVBinding.randomIconView.setVisibility(View.VISIBLE);
            }
        } else {
            wkVBinding.amountLabelTextView.setText("单个金额");
            ViewGroup.LayoutParams params = wkVBinding.randomIconView.getLayoutParams();
            if (params != null) {
                // 设置为 0 来“取消”占用图标位置
                params.width = 0;
                params.height = 0;
                wkVBinding.randomIconView.setVisibility(View.GONE);
                wkVBinding.randomIconView.setLayoutParams(params);
            } else {
                wkVBinding.randomIconView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据当前输入统一更新错误提示。
     * 仅在存在校验失败时显示提示，优先级：
     * 1. 领取数量 > 人数 或 < 起始数量
     * 2. 单个红包金额 > 最大值 或 < 最小值
     * 3. 余额不足
     */
    private void updateErrorHint() {
        // Builds at most one message, trying count, then amount range, then balance, and either
        // shows it or hides the line. No other method here hides the error line.
        String errorMsg = null;

        // 1. 领取数量 > 人数，或 < 起始数量
        boolean isGroup = channel != null && channel.channelType == WKChannelType.GROUP;
        if (isGroup) {
            String countStr = wkVBinding.countEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(countStr)) {
                try {
                    int count = Integer.parseInt(countStr);
                    int maxCount = getMaxCount();
                    int minCount = (redPacketConfig != null && redPacketConfig.minCountPerPacket > 0)
                            ? redPacketConfig.minCountPerPacket : 1;

                    if (count < minCount) {
                        errorMsg = getString(ResourceIds.redPacketMinCount, minCount);
                    } else if (count > maxCount) {
                        int memberCount = getMemberCount();
                        int configMaxCount = (redPacketConfig != null && redPacketConfig.maxCountPerPacket > 0)
                                ? redPacketConfig.maxCountPerPacket : 999;
                        // The member case here uses a hint string without a number, while
                        // sendRedPacket's toast quotes the member count.
                        if (memberCount > 0 && count > memberCount) {
                            errorMsg =getString(ResourceIds.redPacketExceedsMembersHint);
                        } else {
                            errorMsg = getString(ResourceIds.redPacketMaxCount, configMaxCount);
                        }
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }

        // 2. 单个红包金额 > 最大值，或 < 最小值
        if (errorMsg == null) {
            String amountStr = getAmountText();
            if (!TextUtils.isEmpty(amountStr)) {
                try {
                    double amount = Double.parseDouble(amountStr);
                    if (redPacketConfig != null) {
                        String currencyUnit = AppConfig.getInstance().getCurrencyUnit();
                        if (amount < redPacketConfig.minAmountPerPacket) {
                            errorMsg = "金额不能少于 " + redPacketConfig.minAmountPerPacket + " " + currencyUnit;
                        } else if (amount > redPacketConfig.maxAmountPerPacket) {
                            errorMsg = "金额不能超过 " + redPacketConfig.maxAmountPerPacket + " " + currencyUnit;
                        }
                    }

                    // 3. 余额不足
                    if (errorMsg == null && walletBalance != null && amount > walletBalance.balance) {
                        // Balance is checked only when the amount is within range, so an
                        // out-of-range amount never reports a shortfall.
                        errorMsg = "余额不足";
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }

        if (errorMsg != null) {
            wkVBinding.errorTextView.setText(errorMsg);
            wkVBinding.errorTextView.setVisibility(View.VISIBLE);
        } else {
            wkVBinding.errorTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新金额提示文本
     */
    private void updateAmountHint() {
        // Example: 5. parses as 5.0 and shows 5.00; .5 shows 0.50; a lone dot fails to parse and
        // shows 0.00, like an empty field.
        String currencyUnit = AppConfig.getInstance().getCurrencyUnit();
        String amountText = getAmountText();
        if (TextUtils.isEmpty(amountText)) {
            wkVBinding.totalAmountTextView.setText("0.00 " + currencyUnit);
            return;
        }
        try {
            double amount = Double.parseDouble(amountText);
            String formatted = new DecimalFormat("#0.00").format(amount);
            wkVBinding.totalAmountTextView.setText(formatted + " " + currencyUnit);
        } catch (NumberFormatException e) {
            wkVBinding.totalAmountTextView.setText("0.00 " + currencyUnit);
        }
    }

    /**
     * 校验金额是否正确
     */
    private void validateAmount() {
        // 重置颜色
        wkVBinding.amountLabelTextView.setTextColor(normalColor);
        // Colors are reset before checking, so a field that was red turns normal as soon as the
        // input becomes valid.
        wkVBinding.amountEditText.setTextColor(normalColor);
        
        String amountText = getAmountText();
        if (TextUtils.isEmpty(amountText)) {
            // An empty amount still goes through updateErrorHint, so a pending count error can
            // show or the line can be hidden.
            updateErrorHint();
            return;
        }
        
        try {
            double amount = Double.parseDouble(amountText);
            
            // 校验金额范围
            if (redPacketConfig != null) {
                if (amount < redPacketConfig.minAmountPerPacket) {
                    wkVBinding.amountLabelTextView.setTextColor(errorColor);
                    wkVBinding.amountEditText.setTextColor(errorColor);
                    showError("金额不能少于 " + redPacketConfig.minAmountPerPacket + " " + AppConfig.getInstance().getCurrencyUnit());
                    // Returning right after showError keeps updateErrorHint from replacing or
                    // hiding this message.
                    return;
                }
                if (amount > redPacketConfig.maxAmountPerPacket) {
                    wkVBinding.amountLabelTextView.setTextColor(errorColor);
                    wkVBinding.amountEditText.setTextColor(errorColor);
                    showError("金额不能超过 " + redPacketConfig.maxAmountPerPacket + " " + AppConfig.getInstance().getCurrencyUnit());
                    return;
                }
            }
            
            // 校验余额
            if (walletBalance != null && amount > walletBalance.balance) {
                wkVBinding.amountLabelTextView.setTextColor(errorColor);
                wkVBinding.amountEditText.setTextColor(errorColor);
                showError("余额不足");
                return;
            }
        } catch (NumberFormatException ignored) {
        }
        
        // No amount problem was found, so updateErrorHint decides, and it may still show a count
        // error.
        updateErrorHint();
    }

    /**
     * 校验领取数量是否正确
     */
    private void validateCount() {
        // 重置颜色
        wkVBinding.countLabelTextView.setTextColor(normalColor);
        wkVBinding.countEditText.setTextColor(normalColor);
        
        boolean isGroup = channel != null && channel.channelType == WKChannelType.GROUP;
        if (!isGroup) {
            // Private chats have no count to check, but the error line is still rebuilt from the
            // amount.
            updateErrorHint();
            return;
        }

        String countStr = wkVBinding.countEditText.getText().toString().trim();
        if (TextUtils.isEmpty(countStr)) {
            updateErrorHint();
            return;
        }
        
        try {
            // A count too long for an int throws, falls through to updateErrorHint, which ignores
            // it as well, so no count error is shown.
            int count = Integer.parseInt(countStr);
            int maxCount = getMaxCount();
            int minCount = (redPacketConfig != null && redPacketConfig.minCountPerPacket > 0)
                    ? redPacketConfig.minCountPerPacket : 1;

            // 校验最小数量
            if (count < minCount) {
                wkVBinding.countLabelTextView.setTextColor(errorColor);
                wkVBinding.countEditText.setTextColor(errorColor);
                showError(getString(ResourceIds.redPacketMinCount,minCount));
                return;
            }

            // 校验是否超过最大值
            if (count > maxCount) {
                wkVBinding.countLabelTextView.setTextColor(errorColor);
                wkVBinding.countEditText.setTextColor(errorColor);
                int memberCount = getMemberCount();
                int configMaxCount = (redPacketConfig != null && redPacketConfig.maxCountPerPacket > 0)
                        ? redPacketConfig.maxCountPerPacket : 999;
                // The members message applies only when the member count is known and exceeded;
                // otherwise the configured cap, or 999, is quoted.
                if (memberCount > 0 && count > memberCount) {
                    showError(getString(ResourceIds.redPacketExceedsMembersHint));
                } else {
                    showError(getString(ResourceIds.redPacketMaxCount, configMaxCount));
                }
                return;
            }
        } catch (NumberFormatException ignored) {
        }

        updateErrorHint();
    }

    /**
     * 显示错误提示
     */
    private void showError(String message) {
        // Only shows the line and never hides it; hiding is left to updateErrorHint.
        wkVBinding.errorTextView.setText(message);
        wkVBinding.errorTextView.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected void setTitle(TextView titleTv) {
        if (titleTv != null) {
            titleTv.setText(ResourceIds.sendRedPacketTitle);
        }
    }
}
