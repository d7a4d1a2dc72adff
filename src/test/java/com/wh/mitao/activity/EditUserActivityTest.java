/*
 * Exercises the profile editor after signing in with a different phone in each test. The nick,
 * city and birth-date editors are dialogs, driven through ShadowDialog.getLatestDialog and their
 * NumberPickers. Confirmed choices are staged in the activity's changedFields. Saving either
 * closes without a request when nothing changed, or submits only those fields plus userId as a
 * profile review on the server. The avatar path is driven by answering the activity's get-content
 * request with a temp copy of a real image, then comparing the uploaded bytes.
 */
package com.wh.mitao.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonObject;
import com.wh.mitao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

import static com.wh.mitao.TestSupport.server;
import static com.wh.mitao.TestSupport.signIn;
import static com.wh.mitao.TestSupport.startNext;
import static com.wh.mitao.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing one's own profile, opened by its route, as a new user each time. */
@RunWith(RobolectricTestRunner.class)
public class EditUserActivityTest {

    /**
     * The route opens the editor, and startNext builds it from the intent ARouter recorded.
     */
    public EditUserActivity open(String phone) {
        signIn(phone);
        ARouter.getInstance().build("/app/edit_user_activity").navigation();
        return (EditUserActivity) startNext().get();
    }

    /**
     * Gathers every NumberPicker under the dialog's content root through
     * OptionsPickerView.findPickers. The tests treat index 0 as the first column and index 1 as
     * the second.
     */
    public static List<NumberPicker> pickers(Dialog dialog) {
        List<NumberPicker> pickers = new ArrayList<>();
        OptionsPickerView.findPickers(dialog.findViewById(android.R.id.content), pickers);
        return pickers;
    }

    /** Turns a picker as a finger would, so its listener hears of it. */
    public static void turn(NumberPicker picker, int value) {
        // NumberPicker.setValue does not notify its value-change listener, so the private
        // setValueInternal is called with notify set to true. This is used for the first city
        // column, whose change the dialog must hear; the second column is set with plain setValue.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, value), ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    @Test
    public void nothingChangedClosesWithoutARequest() {
        EditUserActivity edit = open("13700000010");
        // Comparing the received-request count before and after the click proves that the save
        // sent nothing.
        int sent = server().received.size();
        edit.findViewById(R.id.right_text).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(sent, server().received.size());
    }

    @Test
    public void aNewNickAndCitySubmitJustThoseFields() {
        EditUserActivity edit = open("13700000011");
        // Confirming the nick dialog writes the new name straight into the binding's label.
        edit.findViewById(R.id.nick_layout).performClick();
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.nick_edit)).setText("山海");
        nick.findViewById(R.id.nick_confirm).performClick();
        assertEquals("山海", edit.binding.nickText.getText().toString());

        edit.findViewById(R.id.city_layout).performClick();
        Dialog city = ShadowDialog.getLatestDialog();
        // Province index 2 and then city index 1 must give the label checked below and the codes
        // 32 and 3205 that the server stores.
        turn(pickers(city).get(0), 2);
        pickers(city).get(1).setValue(1);
        city.findViewById(R.id.confirm_text).performClick();
        assertEquals("江苏,苏州", edit.binding.cityText.getText().toString());

        edit.findViewById(R.id.right_text).performClick();
        waitFor(edit::isFinishing);
        // The last profile review the server recorded is this save. Its key set shows that only
        // the changed fields went out, with userId added.
        JsonObject submitted = server().list("profileReviews").get(server().list("profileReviews").size() - 1).getAsJsonObject();
        assertEquals(new TreeSet<>(Arrays.asList("userName", "proCode", "cityCode", "userId")), submitted.keySet());
        // The server's user record must hold the new nick and both codes as well.
        JsonObject user = server().findUser(submitted.get("userId").getAsLong());
        assertEquals("山海", user.get("nick").getAsString());
        assertEquals(32, user.get("proCode").getAsInt());
        assertEquals(3205, user.get("cityCode").getAsInt());
    }

    @Test
    public void aBirthdayUnder18IsRefused() {
        EditUserActivity edit = open("13700000012");
        // The year picker holds absolute years, so year - 10 makes the user ten years old. That is
        // under 18, so it is refused and nothing is staged in changedFields.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        edit.findViewById(R.id.date_layout).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        pickers(date).get(0).setValue(year - 10);
        date.findViewById(R.id.confirm_text).performClick();
        assertEquals("未满18岁哦,请重新选择", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.changedFields.isEmpty());

        edit.findViewById(R.id.date_layout).performClick();
        date = ShadowDialog.getLatestDialog();
        // year - 30 is accepted, and the label shows the age instead of the date.
        pickers(date).get(0).setValue(year - 30);
        date.findViewById(R.id.confirm_text).performClick();
        assertEquals("30岁", edit.binding.birthText.getText().toString());
        assertTrue(edit.changedFields.containsKey("birthTime"));
    }

    @Test
    public void aPickedImageIsUploadedAndStagedAsTheFace() throws Exception {
        EditUserActivity edit = open("13700000013");
        // Both storage permissions are granted first, so the avatar click goes on to start the
        // picker, expected with request code 999 and ACTION_GET_CONTENT.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.avatar_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(999, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real PNG from the server's file folder is copied to a temp file and returned as the
        // picked Uri, so the upload reads genuine image bytes.
        File image = File.createTempFile("avatar", ".png");
        byte[] bytes = Files.readAllBytes(new File("stubs/server/files/face-1003.png").toPath());
        Files.write(image.toPath(), bytes);
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The face entry appears only after the upload answers. Its value ends in the stored file
        // name, which is the key into the server's uploads map for the byte comparison.
        waitFor(() -> edit.changedFields.containsKey("face"));
        String face = edit.changedFields.get("face");
        assertArrayEquals(bytes, server().uploads.get(face.substring(face.lastIndexOf('/') + 1)));
    }

    @Test
    public void anOverLongSignatureIsCutTo255() {
        EditUserActivity edit = open("13700000014");
        EditText sign = edit.binding.signEdit;
        // The field is filled with exactly 255 characters and the cursor is put at the end.
        // Inserting one more must be cut back to 255 and raise the limit toast.
        char[] text = new char[255];
        Arrays.fill(text, '字');
        sign.setText(new String(text));
        sign.setSelection(255);
        sign.getText().insert(255, "多");
        assertEquals(255, sign.getText().length());
        assertEquals("最多只能输入255字", ShadowToast.getTextOfLatestToast());
    }
}
