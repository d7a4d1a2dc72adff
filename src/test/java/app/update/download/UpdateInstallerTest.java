/*
 * Tests that an update download reports progress, saves the served bytes and hands them to an
 * installer, and that a missing file ends in an error. The first test also checks that installApk
 * starts nothing until the package manager has an activity registered for viewing APK data.
 */
package app.update.download;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import standin.server.StandInServer;

import static com.wh.mitao.TestSupport.server;
import static com.wh.mitao.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateInstallerTest {

    @Test
    public void downloadReportsProgressSavesTheFileAndInstallsIt() throws Exception {
        byte[] served = Files.readAllBytes(new File(StandInServer.DATA_DIR, "files/mitao-update.apk").toPath());
        List<DownloadProgress> events = new ArrayList<>();
        // Subscribed before the download starts, so the events it emits are collected.
        Subscription progress = UpdateInstaller.observeProgress().subscribe(events::add);
        List<File> saved = new ArrayList<>();
        UpdateInstaller.downloadApk(server().url() + "files/mitao-update.apk").subscribe(saved::add);

        // Waits until the file arrives and the last progress event reports it is no longer in
        // progress.
        waitFor(() -> saved.size() == 1 && !events.isEmpty() && !events.get(events.size() - 1).isInProgress());
        progress.unsubscribe();
        DownloadProgress last = events.get(events.size() - 1);
        // The final event's total and done both equal the served file's length.
        assertEquals(served.length, last.getTotal());
        assertEquals(served.length, last.getDone());
        assertArrayEquals(served, Files.readAllBytes(saved.get(0).toPath()));

        // no installer on the device: nothing is started
        UpdateInstaller.installApk(saved.get(0));
        // With no matching activity, installApk leaves no started activity.
        assertNull(shadowOf(AppHolder.application).getNextStartedActivity());

        // Registers an activity that accepts ACTION_VIEW with the default category and the APK
        // MIME type, so the install intent now resolves.
        ShadowPackageManager packageManager = shadowOf(AppHolder.application.getPackageManager());
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallActivity");
        packageManager.addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("application/vnd.android.package-archive");
        packageManager.addIntentFilterForActivity(installer, filter);
        UpdateInstaller.installApk(saved.get(0));
        Intent install = shadowOf(AppHolder.application).getNextStartedActivity();
        // The install intent points at the saved file through the app's file provider authority.
        assertEquals("com.wh.mitao.up.file_provider", install.getData().getAuthority());
        assertEquals(saved.get(0).getName(), install.getData().getLastPathSegment());
    }

    @Test
    public void aMissingFileReachesTheErrorAndLeavesNoFile() {
        List<Throwable> errors = new ArrayList<>();
        UpdateInstaller.downloadApk(server().url() + "files/none.apk").subscribe(file -> { }, errors::add);
        waitFor(() -> errors.size() == 1);
        // The failed download leaves no cache zip file behind.
        assertFalse(CacheFiles.createCacheZipFile().exists());
    }
}
