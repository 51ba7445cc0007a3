/*
 * Checks under Robolectric that each view binding in BINDINGS inflates its layout with every
 * public View or nested ViewBinding field set. It also checks that the chat panel binding built by
 * DataBinderMapperImpl does the same and that its included bindings wrap the very views in the
 * inflated tree. The tests then cover the refusals: a root tagged for another layout throws
 * IllegalArgumentException, and bind on a tree missing a required view throws NullPointerException
 * naming that view's id. Both tests build inflaters through inflater() and walk fields through
 * assertAllBound.
 */
package com.chat.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.binding.ChatPanelBinding;
import app.binding.FormBinding;
import app.binding2.ActionRowBinding;
import app.res.ColorIds;
import app.res.ViewIds;

/** Every binding class inflates its layout and finds each view it names. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Every class listed must have a public static inflate(LayoutInflater) that returns a
     * ViewBinding. A class without it fails the whole test with NoSuchMethodException. A binding
     * left out of this array is never checked.
     */
    private static final Class<?>[] BINDINGS = {
            app.binding.ContactsSideBarBinding.class, FormBinding.class, app.binding.ListBinding.class,
            app.binding.LoadingListBinding.class, app.binding.MainTabsBinding.class,
            app.binding.MessageItemBinding.class, app.binding.ProfileSettingsBinding.class,
            app.binding.RedPacketDetailBinding.class, app.binding.RefreshListBinding.class,
            app.binding.RefreshListBinding2.class, app.binding.SearchBarBinding.class,
            app.binding.SearchListBinding.class, app.binding.SearchResultBinding.class,
            app.binding.SettingsBinding.class, app.binding.SimpleListBinding.class,
            app.binding.TitledListBinding.class, app.binding.UserCardBinding.class,
            ActionRowBinding.class, app.binding2.AvatarEditBinding.class, app.binding2.DialogButtonsBinding.class,
            app.binding2.FormLayoutBinding.class, app.binding2.ProfileFormBinding.class,
            app.binding2.QuickSideBarBinding.class, app.binding2.SearchFormBinding.class,
            cropper.binding.CropImageViewBinding.class, databinding.RealNameAuthBinding.class,
            databinding.WKKeFuHelperBinding.class};

    /**
     * A new inflater on the Robolectric application is made per call; no inflater is shared
     * between inflations.
     */
    private static LayoutInflater inflater() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication());
    }

    /**
     * getFields returns only public fields, inherited ones included, so private and package fields
     * are never checked. Only fields whose declared type is a View or a ViewBinding are checked;
     * any other field is skipped.
     */
    private static void assertAllBound(Object binding) throws Exception {
        for (Field field : binding.getClass().getFields()) {
            Class<?> type = field.getType();
            if (View.class.isAssignableFrom(type) || ViewBinding.class.isAssignableFrom(type)) {
                Object value = field.get(binding);
                // The failure message names binding and field, for example FormBinding.footerText,
                // so a null points straight at the unbound view.
                assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), value);
                // A nested binding from an include must have a non-null root too. The check goes
                // one level down only: the nested binding's own fields are not walked.
                if (value instanceof ViewBinding) {
                    assertNotNull(((ViewBinding) value).getRoot());
                }
            }
        }
    }

    /** Each binding's inflate binds every public view; the chat panel comes through DataBinderMapperImpl. */
    @Test
    public void everyBindingBindsItsViews() throws Exception {
        for (Class<?> type : BINDINGS) {
            // A null receiver works only because inflate is static; anything other than a
            // ViewBinding coming back fails the cast.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater());
            assertNotNull(binding.getRoot());
            assertAllBound(binding);
        }

        // A null parent with attachToRoot false makes chatRoot the layout's own root, which is the
        // view getDataBinder is given.
        View chatRoot = inflater().inflate(ColorIds.act_chat_layout, null, false);
        ChatPanelBinding chat = (ChatPanelBinding) new DataBinderMapperImpl()
                .getDataBinder(null, chatRoot, ColorIds.act_chat_layout);
        assertAllBound(chat);
        // assertSame compares identity: the included binding's root must be the very view found in
        // the tree, not a second inflation.
        assertSame(chatRoot.findViewById(ViewIds.inputBar), chat.inputBarBinding.getRoot());
        assertSame(chatRoot.findViewById(ViewIds.includedHeader), chat.includedHeaderBinding.getRoot());

        View wrong = inflater().inflate(ColorIds.act_chat_layout, null, false);
        // A root tagged for another layout must be refused, and the expected message repeats the
        // received tag verbatim.
        wrong.setTag("layout/other_0");
        try {
            new DataBinderMapperImpl().getDataBinder(null, wrong, ColorIds.act_chat_layout);
            // This point is reached only if getDataBinder returns; the AssertionError from fail is
            // not an IllegalArgumentException, so the catch lets it through.
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for act_chat_layout is invalid. Received: layout/other_0", e.getMessage());
        }
    }

    /** bind on a layout without a view it needs names that view's id. */
    @Test
    public void missingViewIsNamed() {
        // footerText is removed from the inflated form before bind, so bind meets a tree without
        // that view.
        View form = inflater().inflate(ColorIds.form, null, false);
        View footer = form.findViewById(ViewIds.footerText);
        ((ViewGroup) footer.getParent()).removeView(footer);
        // The row is inflated through its own binding, then stripped of secondText, so the later
        // bind on the same root finds the view gone.
        View row = ActionRowBinding.inflate(inflater()).getRoot();
        View second = row.findViewById(res.ViewIds.secondText);
        ((ViewGroup) second.getParent()).removeView(second);
        try {
            FormBinding.bind(form);
            fail();
        } catch (NullPointerException e) {
            // The message carries the full resource name, package:id/name, of the missing id.
            assertEquals("Missing required view with ID: com.chat.uikit:id/footerText", e.getMessage());
        }
        try {
            ActionRowBinding.bind(row);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.chat.uikit:id/secondText", e.getMessage());
        }
    }
}
