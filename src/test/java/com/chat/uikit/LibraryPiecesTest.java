/*
 * Exercises small library classes one public call at a time. AlphaFadeIn's animator is stepped by
 * hand through setCurrentFraction, and ThreadLocalRandomSource is sampled and fed empty ranges.
 * Camera2Coordinator is driven by Cameras, a CameraManagerCompat that returns fixed id sets or
 * throws. hold feeds the coordinator the infos it answers pairing queries from. The last tests
 * check CropImageViewBinding's root, BuiltinNames' special name, and JsonValueSerializer's raw
 * output.
 */
package com.chat.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.hardware.camera2.CameraAccessException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.concurrent.CameraCoordinator;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.canhub.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import animation.AlphaFadeIn;
import app.json.JsonValueSerializer;
import app.provider.BuiltinNames;
import camera.concurrent.Camera2Coordinator;
import cropper.binding.CropImageViewBinding;
import random.ThreadLocalRandomSource;
import springfox.documentation.spring.web.json.Json;

/** The small library pieces, each on its own public call. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /** AlphaFadeIn: one linear 300 ms alpha animator from startAlpha to 1. */
    @Test
    public void alphaFadeIn() {
        View view = new View(RuntimeEnvironment.getApplication());
        // With startAlpha 0.2 and a linear interpolator, alpha at fraction f is 0.2 + 0.8f: 0.2 at
        // 0, 0.6 at 0.5, 1 at 1.
        Animator[] animators = new AlphaFadeIn(0.2f).createAnimators(view);
        assertEquals(1, animators.length);
        ObjectAnimator fade = (ObjectAnimator) animators[0];
        assertEquals("alpha", fade.getPropertyName());
        assertEquals(300, fade.getDuration());
        assertTrue(fade.getInterpolator() instanceof LinearInterpolator);
        // setCurrentFraction applies the value to the view at once, so the alpha can be read
        // without running the animation.
        fade.setCurrentFraction(0f);
        assertEquals(0.2f, view.getAlpha(), 1e-4);
        fade.setCurrentFraction(0.5f);
        assertEquals(0.6f, view.getAlpha(), 1e-4);
        fade.setCurrentFraction(1f);
        assertEquals(1f, view.getAlpha(), 1e-4);
    }

    /** ThreadLocalRandomSource: a kotlin Random drawing in [from, until), refusing an empty range. */
    @Test
    public void threadLocalRandomSource() {
        kotlin.random.Random random = new ThreadLocalRandomSource();
        Set<Integer> seen = new HashSet<>();
        // A set of 200 draws from [5, 7) must equal {5, 6}: a 7 fails it, and so does a value
        // never drawn. The chance of missing one of two values is about 2 × 2^-200.
        for (int i = 0; i < 200; i++) {
            seen.add(random.nextInt(5, 7));
        }
        assertEquals(new HashSet<>(Arrays.asList(5, 6)), seen);
        // {3, 3} is empty and {4, 3} reversed, and both must throw. The empty catch takes only
        // IllegalArgumentException, so any other exception still fails the test.
        for (int[] range : new int[][]{{3, 3}, {4, 3}}) {
            try {
                random.nextInt(range[0], range[1]);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    /**
     * A CameraManagerCompat whose concurrent id sets are fixed at construction. Built with null
     * sets, it throws CameraAccessExceptionCompat, which drives the coordinator's failure path.
     */
    private static class Cameras extends CameraManagerCompat {
        private final Set<Set<String>> sets;

        Cameras(Set<Set<String>> sets) {
            super(null);
            this.sets = sets;
        }

        @Override
        public Set<Set<String>> getConcurrentCameraIds() throws CameraAccessExceptionCompat {
            if (sets == null) {
                throw new CameraAccessExceptionCompat(new CameraAccessException(CameraAccessException.CAMERA_ERROR));
            }
            return sets;
        }
    }

    /**
     * Wraps each id in a CameraInfo lambda returning that id and hands the whole list to
     * setActiveConcurrentCameraInfos, the infos pairing answers are drawn from.
     */
    private static void hold(Camera2Coordinator coordinator, String... ids) {
        List<CameraInfo> infos = new ArrayList<>();
        for (String id : ids) {
            infos.add(() -> id);
        }
        coordinator.setActiveConcurrentCameraInfos(infos);
    }

    /** Camera2Coordinator: pairs the first two ids of each set, answers from held infos, tells mode changes. */
    @Test
    public void camera2Coordinator() {
        // LinkedHashSet keeps insertion order, so the first two ids of each set are well defined:
        // {0,1,2} pairs 0 with 1, {0,3} pairs 0 with 3, and {4} has no pair.
        Set<Set<String>> sets = new LinkedHashSet<>();
        sets.add(new LinkedHashSet<>(Arrays.asList("0", "1", "2")));
        sets.add(new LinkedHashSet<>(Arrays.asList("0", "3")));
        sets.add(new LinkedHashSet<>(Arrays.asList("4")));
        Camera2Coordinator coordinator = new Camera2Coordinator(new Cameras(sets));
        hold(coordinator, "3", "0", "2", "4");
        // The traced expectations are as follows. 0 is paired with 1 and 3, and only 3 is held, so
        // the answer is 3. 1 pairs with 0, which is held. 2 is third in its set and 4 stands
        // alone, so both give null.
        assertEquals("3", coordinator.getPairedConcurrentCameraId("0"));
        assertEquals("0", coordinator.getPairedConcurrentCameraId("1"));
        assertNull(coordinator.getPairedConcurrentCameraId("2"));
        assertNull(coordinator.getPairedConcurrentCameraId("4"));

        // With getConcurrentCameraIds throwing, no pair is known, so even held ids answer null.
        Camera2Coordinator failed = new Camera2Coordinator(new Cameras(null));
        hold(failed, "0", "1");
        assertNull(failed.getPairedConcurrentCameraId("0"));

        List<String> told = new ArrayList<>();
        // The listener receives the previous and current modes as prev>cur.
        coordinator.addListener((prev, cur) -> told.add(prev + ">" + cur));
        coordinator.setCameraOperatingMode(CameraCoordinator.CAMERA_OPERATING_MODE_CONCURRENT);
        // The repeated CONCURRENT set adds no entry, so told holds exactly two changes.
        coordinator.setCameraOperatingMode(CameraCoordinator.CAMERA_OPERATING_MODE_CONCURRENT);
        assertEquals("3", coordinator.getPairedConcurrentCameraId("0"));
        coordinator.setCameraOperatingMode(CameraCoordinator.CAMERA_OPERATING_MODE_SINGLE);
        assertEquals(Arrays.asList("0>2", "2>1"), told);
        // After the switch to single mode, the same query that gave 3 now gives null.
        assertNull(coordinator.getPairedConcurrentCameraId("0"));
    }

    /** CropImageViewBinding: the cropper layout's root is the CropImageView. */
    @Test
    public void cropImageViewBinding() {
        // The binding's root and its cropImageView field must be one and the same CropImageView.
        CropImageViewBinding binding = CropImageViewBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertTrue(binding.getRoot() instanceof CropImageView);
        assertSame(binding.getRoot(), binding.cropImageView);
    }

    /** BuiltinNames.getSpecialName is kotlin.Nothing. */
    @Test
    public void builtinSpecialName() {
        assertEquals("kotlin.Nothing", BuiltinNames.getSpecialName().asString());
    }

    /** JsonValueSerializer writes the Json text raw, unquoted, through the serializer's writer. */
    @Test
    public void jsonValueSerializer() {
        JSONSerializer serializer = new JSONSerializer();
        // Json holds text that is already serialized; the writer must output it unchanged, with
        // its inner quotes neither escaped nor wrapped.
        JsonValueSerializer.INSTANCE.write(serializer, new Json("{\"a\":[1,\"x\"]}"), "doc", Json.class, 0);
        assertEquals("{\"a\":[1,\"x\"]}", serializer.getWriter().toString());
    }
}
