/*
 * Shows a daily sign-in screen with a streak counter, a sign button, the reward rules and a month
 * grid holding one cell per day. loadStatus fetches a SignInStatus into the status field, and
 * updateUi pushes it to the views. updateUi then calls updateDays, which rebuilds the shared days
 * list through fillCalendar and redraws the adapter that holds that list. Tapping the button runs
 * sign, which on success reloads the status so the whole screen refreshes. Before any status
 * arrives, initView draws the current month with no sign-in data.
 */
package com.chat.uikit.signin;

import app.binding.SearchResultBinding;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ColorIds;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.ImageRes;
import app.res.ResourceIds;
import app.res.ViewIds;

import click.ViewClickHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.common.SignInModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.SignInResult;
import com.chat.base.entity.SignInReward;
import com.chat.base.entity.SignInStatus;
import com.chat.base.utils.DialogUtils;
import com.chat.base.utils.DpUtils;
import com.chat.base.utils.ToastUtils;
import com.chat.base.views.FullyGridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SignInActivity extends WKBaseActivity<SearchResultBinding> {
    /**
     * Holds the last status loaded from the server. It is null until the first load succeeds and
     * stays unchanged when a reload fails. calcContinuousDays reads this field rather than its own
     * argument.
     */
    private SignInStatus status;
    private SignInCalendarAdapter adapter;
    /**
     * The same list object is handed to the adapter. Every refill must clear and rebuild it in
     * place and then call notifyDataSetChanged.
     */
    private final List<SignInDayItem> days = new ArrayList<>();

    @Override
    protected SearchResultBinding getViewBinding() {
        return SearchResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();
        loadStatus();
    }

    @Override
    protected void initListener() {
        // The layout's emptyLayout serves as the sign button. updateUi and sign toggle its enabled
        // state.
        ViewClickHelper.setOnClick(wkVBinding.emptyLayout, this::onSignClick);
        wkVBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected void initPresenter() {
        wkVBinding.refreshLayout.setEnableAutoLoadMore(true);
        wkVBinding.refreshLayout.setEnableLoadMore(false);
        wkVBinding.refreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initView() {
        // Splits the screen width minus 60dp into seven equal columns. E.g. on a 1080px screen
        // where 60dp comes to 180px, (1080 - 180) / 7 = 128px per cell, with integer division
        // dropping the remainder.
        int cellSize = (DpUtils.getScreenWidth() - DpUtils.dp2px(60F)) / 7;
        adapter = new SignInCalendarAdapter(days, cellSize);
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 7);
        wkVBinding.listView.setLayoutManager(gridLayoutManager);
        wkVBinding.listView.setNestedScrollingEnabled(false);
        wkVBinding.listView.setHasFixedSize(true);
        wkVBinding.listView.setItemAnimator(null);
        wkVBinding.listView.setAdapter(adapter);
        refreshCalendar();
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText(ResourceIds.signInTitle);
    }

    /**
     * Draws the current month from the device clock with no status, so every cell is a plain day.
     * Errors are swallowed, leaving whatever part of the grid was already filled.
     */
    private void refreshCalendar() {
        try {
            fillCalendar(
                    new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date()),
                    null,
                    null,
                    null
            );
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Rebuilds days for a month given as yyyy-MM: first the leading blank cells, then one item per
     * day. An empty or unparsable month leaves the list empty. signedDates must hold yyyy-MM-dd
     * strings, because each day is matched by building that exact string. The reward and
     * past-unsigned flags are computed only when statusObj is non-null.
     */
    private void fillCalendar(String currentMonth, List<String> signedDates, List<Integer> rewardDays, SignInStatus statusObj) {
        days.clear();
        if (TextUtils.isEmpty(currentMonth)) {
            return;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            Date monthDate = sdf.parse(currentMonth);
            if (monthDate == null) {
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(monthDate);
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // Columns start on Sunday. DAY_OF_WEEK runs from 1 (Sunday) to 7, so a month starting
            // on Wednesday (4) gets 3 blank cells and a month starting on Sunday gets none.
            int firstOffset = firstDayOfWeek == Calendar.SUNDAY ? 0 : (firstDayOfWeek - 1);
            int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            for (int i = 0; i < firstOffset; i++) {
                // Blank padding cell. Its empty text makes the adapter hide it while keeping its
                // slot.
                days.add(new SignInDayItem(0, "", false, false, false, false));
            }

            Calendar today = Calendar.getInstance();
            SimpleDateFormat fullFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String todayStr = fullFmt.format(today.getTime());

            for (int day = 1; day <= daysInMonth; day++) {
                String dateStr = currentMonth + "-" + String.format(Locale.getDefault(), "%02d", day);
                boolean signed = signedDates != null && signedDates.contains(dateStr);
                boolean isToday = dateStr.equals(todayStr);
                boolean isRewardDay = false;
                if (statusObj != null) {
                    // dayOffset is the streak length this day would mark. The day is a reward day
                    // when that length appears in rewardDays, e.g. a length of 7 with 7 in the
                    // list.
                    int dayOffset = calcContinuousDays(dateStr, signed, isToday, fullFmt);
                    isRewardDay = rewardDays != null && dayOffset > 0 && rewardDays.contains(dayOffset);
                }
                boolean isPastUnsigned = false;
                // isPastUnsigned is true only for an unsigned day strictly before today. Later
                // days stay false.
                if (!signed && !isToday && statusObj != null) {
                    try {
                        Date dateObj = fullFmt.parse(dateStr);
                        Date todayObj = fullFmt.parse(todayStr);
                        if (dateObj != null && todayObj != null) {
                            isPastUnsigned = dateObj.before(todayObj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // isRewardDay goes into the item's rewardDay field, so the adapter's rewardDay
                // styling (bgMissed, iconMissed) shows on reward days.
                days.add(new SignInDayItem(day, String.valueOf(day), signed, isToday, isRewardDay, isPastUnsigned));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the rules panel text from the fixed rule lines, then a daily-reward section when
     * dailyReward is above zero, then one line per non-null continuous reward followed by a note.
     * statusObj is dereferenced without a check, and updateUi calls this only with a non-null
     * status.
     */
    private String buildRuleText(SignInStatus statusObj) {
          StringBuilder sb = new StringBuilder();
        sb.append(getString(ResourceIds.signInRuleTitle));
        sb.append("\n· ");
        sb.append(getString(ResourceIds.signInRuleFirstItem));
        sb.append("\n· ");
        sb.append(getString(ResourceIds.signInRuleSecondItem));
        sb.append("\n· ");
        sb.append(getString(ResourceIds.signInRuleThirdItem));
          String currency = AppConfig.getInstance().getCurrency();
          if (statusObj.dailyReward > 0) {
              sb.append("\n\n");
              sb.append(getString(ResourceIds.dailyRewardTitle));
              sb.append("\n· ");
              sb.append(getString(ResourceIds.dailyRewardItem, formatAmount(statusObj.dailyReward), currency));
          }

        if (statusObj.rewards != null && !statusObj.rewards.isEmpty()) {
            sb.append("\n\n");
            sb.append(getString(ResourceIds.continuousRewardTitle));
            for (int i = 0; i < statusObj.rewards.size(); i++) {
                SignInReward reward = statusObj.rewards.get(i);
                if (reward == null) {
                    continue;
                }
                sb.append("\n· ");
                sb.append(getString(
                        ResourceIds.continuousRewardItem,
                        reward.day,
                        formatAmount(reward.amount),
                        currency
                ));
            }
            sb.append("\n  ");
            sb.append(getString(ResourceIds.rewardNote));
        }
        return sb.toString();
    }

    /**
     * Returns the streak length a day has or would have, or 0 if none. Today gives continuousDays
     * when signed and one more when not. A signed past day counts back through signedDates to the
     * first gap. An unsigned future day extends today's streak by the day gap. Any other case,
     * such as an unsigned past day or a signed future day, gives 0. E.g. with continuousDays 3 and
     * today unsigned, today gives 4 and two days ahead gives 4 + 2 = 6.
     */
    private int calcContinuousDays(String dateStr, boolean signed, boolean isToday, SimpleDateFormat fullFmt) {
        if (status == null || status.signedDates == null) {
            return 0;
        }
        try {
            Date dateObj = fullFmt.parse(dateStr);
            if (dateObj == null) {
                return 0;
            }

            // Both calendars are set to local midnight so the difference counts whole days rather
            // than hours.
            Calendar todayCalStart = Calendar.getInstance();
            todayCalStart.set(Calendar.HOUR_OF_DAY, 0);
            todayCalStart.set(Calendar.MINUTE, 0);
            todayCalStart.set(Calendar.SECOND, 0);
            todayCalStart.set(Calendar.MILLISECOND, 0);
            Calendar dayCal = Calendar.getInstance();
            dayCal.setTime(dateObj);
            dayCal.set(Calendar.HOUR_OF_DAY, 0);
            dayCal.set(Calendar.MINUTE, 0);
            dayCal.set(Calendar.SECOND, 0);
            dayCal.set(Calendar.MILLISECOND, 0);
            long diffMillis = dayCal.getTimeInMillis() - todayCalStart.getTimeInMillis();
            // Both calendars sit at local midnight, e.g. 172,800,000 ms / 86,400,000 = 2. The
            // quotient is rounded, since a daylight-saving change makes a day 23 or 25 hours. Past
            // dates come out negative.
            int diffDays = (int) Math.round(diffMillis / (24.0 * 60 * 60 * 1000));

            if (isToday) {
                if (signed) {
                    return status.continuousDays;
                }
                return status.continuousDays + 1;
            }

            if (diffDays < 0 && signed) {
                // 已签的历史日期，向前回推
                Calendar cal = Calendar.getInstance();
                cal.setTime(dateObj);
                // The start day is itself signed, so backCount is at least 1. A run of three
                // signed days ending on the date gives 3.
                int backCount = 0;
                while (true) {
                    String checkDate = fullFmt.format(cal.getTime());
                    if (!status.signedDates.contains(checkDate)) {
                        break;
                    }
                    backCount++;
                    cal.add(Calendar.DATE, -1);
                }
                return backCount;
            }
            if (diffDays > 0 && !signed) {
                // 未来日期，在连续签到天数上累加
                int base = status.isSignedToday ? status.continuousDays : status.continuousDays + 1;
                return base + diffDays;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void onSignClick(View v) {
        // 今天已签：提示
        if (status != null && status.isSignedToday) {
            ToastUtils.getInstance().show(getString(ResourceIds.alreadySignedInToday));
            return;
        }

        // 未签：执行签到
        sign();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadStatus();
    }

    /**
     * Shared reload path for the first load, pull-to-refresh and a successful sign-in. Both
     * outcomes end the refresh animation, and on failure the previous status and views stay as
     * they were.
     */
    private void loadStatus() {
        SignInModel.getInstance().loadStatus(new SignInModel.SignInStatusCallback() {
            @Override
            public void onStatusLoaded(SignInStatus statusObj) {
                status = statusObj;
                updateUi();
                wkVBinding.refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.getInstance().show(getString(ResourceIds.loadSignInStatusFailed, msg));
                wkVBinding.refreshLayout.finishRefresh();
            }
        });
    }

    private void sign() {
        // Disabled while the request runs and enabled again on either outcome.
        wkVBinding.emptyLayout.setEnabled(false);
        SignInModel.getInstance().signIn(new SignInModel.SignInResultCallback() {
            @Override
            public void onSignInResult(SignInResult result) {
                wkVBinding.emptyLayout.setEnabled(true);
                // Only a successful result reloads. The reload's updateUi disables the button
                // again when isSignedToday is set. A result with success false shows nothing.
                if (result.success) {
                    ToastUtils.getInstance().show(result.message);
                    if (result.hasReward) {
                        showRewardDialog(result);
                    }
                    loadStatus();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                wkVBinding.emptyLayout.setEnabled(true);
                ToastUtils.getInstance().show(getString(ResourceIds.signInFailed, msg));
            }
        });
    }

    /**
     * The message is the continuous-days text, with the reward-day text appended when hasReward is
     * set. The dialog's button callback does nothing.
     */
    private void showRewardDialog(SignInResult ret) {
        String msg = getString(ResourceIds.continuousDaysMessage, ret.continuousDays);
        if (ret.hasReward) {
            msg += getString(ResourceIds.rewardDayMessage, ret.rewardDay);
        }
        DialogUtils.getInstance().showConfirm(this,
                getString(ResourceIds.signInRewardTitle),
                msg, false, "",
                getString(ResourceIds.dialogButton), 0, 0,
                index -> {
                });
    }

    /**
     * Whole amounts drop the decimals and others keep two: 5.0 gives "5" and 2.5 gives "2.50".
     */
    private String formatAmount(double amount) {
        long whole = (long) amount;
        if (amount == whole) {
            return String.valueOf(whole);
        }
        return String.format(Locale.getDefault(), "%.2f", amount);
    }

    /**
     * With no status or no month, the grid is emptied. Otherwise it is rebuilt from the status
     * month, signed dates and reward days. adapter is dereferenced here, so initView must have run
     * first.
     */
    private void updateDays() {
        days.clear();
        if (status == null || TextUtils.isEmpty(status.currentMonth)) {
            adapter.notifyDataSetChanged();
            return;
        }
        fillCalendar(status.currentMonth, status.signedDates, status.rewardDays, status);
        adapter.notifyDataSetChanged();
    }

    private void updateUi() {
        if (status == null) return;
        // The header shows the streak count, and the button label and enabled state follow
        // isSignedToday.
        wkVBinding.headerText.setText(String.valueOf(status.continuousDays));
        if (status.isSignedToday) {
            wkVBinding.actionText.setText(ResourceIds.signedInToday);
            wkVBinding.emptyLayout.setEnabled(false);
        } else {
            wkVBinding.actionText.setText(ResourceIds.signInAction);
            wkVBinding.emptyLayout.setEnabled(true);
        }

        if (!TextUtils.isEmpty(status.currentMonth)) {
            wkVBinding.footerText.setText(status.currentMonth);
        }
        wkVBinding.emptyText.setText(buildRuleText(status));

        if (adapter != null) {
            // Set before updateDays so that the redraw it triggers uses the new amount.
            adapter.setReward(status.dailyReward);
        }
        updateDays();
    }

    /**
     * One grid cell. Padding cells have day 0 and empty text. The flags come from fillCalendar and
     * choose the cell's style in the adapter.
     */
    private static class SignInDayItem {
        int day;
        String text;
        boolean signed;
        boolean today;
        boolean rewardDay;
        boolean pastUnsigned;

        SignInDayItem(int day, String text, boolean signed, boolean today, boolean rewardDay, boolean pastUnsigned) {
            this.day = day;
            this.text = text;
            this.signed = signed;
            this.today = today;
            this.rewardDay = rewardDay;
            this.pastUnsigned = pastUnsigned;
        }
    }

    /**
     * Draws SignInDayItem cells as cellSize squares. Each shows the day number or a label for
     * today, the daily reward as +amount, or a signed or reward icon.
     */
    private static class SignInCalendarAdapter extends BaseQuickAdapter<SignInDayItem, BaseViewHolder> {
        private double reward = 0d;
        private final int cellSize;

        SignInCalendarAdapter(List<SignInDayItem> data, int cellSize) {
            super(ColorIds.itemLayout, data);
            this.cellSize = cellSize;
        }

        @Override
        protected void convert(BaseViewHolder holder, SignInDayItem item) {
            // Forces each cell to a cellSize square, creating new params only when the current
            // ones are the wrong type or size.
            ViewGroup.LayoutParams itemLp = holder.itemView.getLayoutParams();
            if (!(itemLp instanceof RecyclerView.LayoutParams)
                    || itemLp.width != cellSize
                    || itemLp.height != cellSize) {
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
            }

            FrameLayout dayContainer = holder.getView(ViewIds.dayContainer);
            TextView rewardText = holder.getView(ViewIds.rewardText);
            ImageView signIcon = holder.getView(ViewIds.signIcon);
            TextView dayText = holder.getView(ViewIds.dayText);

            // Padding cells are INVISIBLE rather than GONE, so they keep their grid slot and day 1
            // lands in its weekday column.
            if (TextUtils.isEmpty(item.text)) {
                dayContainer.setBackground(null);
                dayContainer.setVisibility(View.INVISIBLE);
                rewardText.setVisibility(View.GONE);
                signIcon.setVisibility(View.GONE);
                dayText.setText("");
                dayText.setVisibility(View.INVISIBLE);
                return;
            }

            // The day circle is the cell minus 26dp but never less than 28dp. E.g. where 26dp and
            // 28dp come to 78px and 84px, a 128px cell gives 128 - 78 = 50px, which is raised to
            // 84px.
            int calendarDaySize = cellSize - DpUtils.dp2px(26F);
            if (calendarDaySize < DpUtils.dp2px(28F)) {
                calendarDaySize = DpUtils.dp2px(28F);
            }
            LinearLayout.LayoutParams dayContainerLp = new LinearLayout.LayoutParams(calendarDaySize, calendarDaySize);
            dayContainerLp.gravity = Gravity.CENTER_HORIZONTAL;
            dayContainer.setLayoutParams(dayContainerLp);
            // Every visible state is reset here because holders are recycled. Without this, a
            // reused cell could keep an earlier cell's signed icon, background or dimmed alpha.
            dayContainer.setVisibility(View.VISIBLE);
            dayText.setVisibility(View.VISIBLE);
            dayContainer.setAlpha(1f);
            dayContainer.setBackgroundResource(DrawableRes.bgDay);
            rewardText.setVisibility(View.VISIBLE);
            rewardText.setText("+" + formatReward(reward));
            rewardText.setTextColor(getContext().getResources().getColor(ColorRes.textAccent));
            signIcon.setVisibility(View.GONE);

            if (item.today) {
                dayText.setText("今天");
                dayText.setTextColor(0xFFF5B000);
            } else {
                dayText.setText(String.valueOf(item.day));
                dayText.setTextColor(getContext().getResources().getColor(ColorRes.textAccent));
            }

            // Branch order matters: signed wins over rewardDay, today and pastUnsigned. The rewardDay
            // branch skips today and pastUnsigned days, and today wins over the dimmed pastUnsigned
            // state.
            if (item.signed) {
                dayContainer.setBackgroundResource(DrawableRes.bgSigned);
                rewardText.setVisibility(View.GONE);
                signIcon.setVisibility(View.VISIBLE);
                signIcon.setImageResource(DrawableRes.iconSigned);
            } else if (item.rewardDay && !item.pastUnsigned && !item.today) {
                dayContainer.setBackgroundResource(DrawableRes.bgMissed);
                rewardText.setVisibility(View.GONE);
                signIcon.setVisibility(View.VISIBLE);
                signIcon.setImageResource(ImageRes.iconMissed);
                dayText.setTextColor(0xFFF5B000);
            } else if (item.today) {
                dayContainer.setBackgroundResource(DrawableRes.bgToday);
                rewardText.setVisibility(View.VISIBLE);
                rewardText.setTextColor(0xFFF5B000);
            } else if (item.pastUnsigned) {
                dayContainer.setAlpha(0.45f);
            }
        }

        /**
         * Only stores the amount. Cells show it at their next bind, so a redraw has to follow.
         */
        void setReward(double reward) {
            this.reward = reward;
        }

        /**
         * Rounds to a whole number with %.0f, which rounds half up: 5.0 gives "5", 2.5 gives "3"
         * and 2.4 gives "2".
         */
        private String formatReward(double amount) {
            long whole = (long) amount;
            if (amount == whole) return String.valueOf(whole);
            return String.format(Locale.getDefault(), "%.0f", amount);
        }
    }
}
