/*
 * Checks the Ogury adapter's startup under Robolectric: the Play Services version must be read
 * from a properties resource on a thread other than main, and only then is Ogury configured and
 * success reported on the main looper. The startup test drives the paused main looper by hand to
 * see the state before and after the posted start. A second test covers a bundle array reader and
 * a thumbnail view's attach callback.
 */
package ads.ogury;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.ogury.sdk.Ogury;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OguryStartupTest {
    /** Redefined by a loader that serves play-services-ads.properties. */
    public static class VersionContext extends ContextWrapper {
        public VersionContext(Context base) {
            super(base);
        }
    }

    /**
     * Threads that served the properties file, one entry per read; JUnit builds a fresh instance
     * per test, so the list starts empty in each.
     */
    private final List<Thread> readers = new ArrayList<>();

    private Context contextWithVersion(String version) throws Exception {
        String name = VersionContext.class.getName();
        var loader = new ClassLoader(getClass().getClassLoader()) {
            Class<?> define(byte[] bytes) {
                return defineClass(name, bytes, 0, bytes.length);
            }

            @Override
            public InputStream getResourceAsStream(String resource) {
                if (!resource.equals("play-services-ads.properties")) {
                    return super.getResourceAsStream(resource);
                }
                readers.add(Thread.currentThread());
                return new ByteArrayInputStream(("version=" + version).getBytes());
            }
        };
        // Defining the parent's bytecode again yields a separate VersionContext class owned by
        // this loader, so resource reads made through that class's loader reach the override.
        byte[] bytes = loader.getParent().getResourceAsStream(name.replace('.', '/') + ".class").readAllBytes();
        // Reflection is needed because a cast to this test's own VersionContext would fail on the
        // redefined class; Context itself still comes from the shared parent, so that cast works.
        return (Context) loader.define(bytes).getConstructor(Context.class)
                .newInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void initializerReadsVersionOffMainThreadThenStartsOguryOnMainLooper() throws Exception {
        // Both are statics that outlive a single test, so they are cleared to force a fresh read
        // and a fresh start.
        PlayServicesInfo.playServicesVersion = null;
        Ogury.configuration = null;
        List<Thread> successes = new ArrayList<>();
        OguryInitializer.initializeOgury(this, "interstitial", contextWithVersion("23.1.0"), "asset-1",
                () -> successes.add(Thread.currentThread()));

        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        // Polls up to 500 times at 10 ms, about five seconds, until the background read posts the
        // start and the main looper stops being idle.
        for (int i = 0; i < 500 && mainLooper.isIdle(); i++) {
            Thread.sleep(10);
        }
        assertNull(Ogury.configuration);
        assertTrue(successes.isEmpty());
        mainLooper.idle();

        Thread main = Looper.getMainLooper().getThread();
        assertEquals(List.of(main), successes);
        assertEquals(1, readers.size());
        assertNotEquals(main, readers.get(0));
        assertEquals("asset-1", Ogury.configuration.assetKey);
        assertEquals(Map.of("admob_ce_version", "5.4.0", "admob_mediation_version", "23.1.0",
                "admob_interstitial_package_adapter", "ads.ogury"), Ogury.configuration.monitoringInfo);

        // Cached: a context without the file still gets it, and nothing is read again.
        assertEquals("23.1.0", PlayServicesInfo.getPlayServicesVersion(RuntimeEnvironment.getApplication()));
        assertEquals(1, readers.size());
        // With the cache cleared, the application context's loader has no such file, so the
        // version falls back to "0".
        PlayServicesInfo.playServicesVersion = null;
        assertEquals("0", PlayServicesInfo.getPlayServicesVersion(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void bundleArrayReaderAndThumbnailAttachCallback() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sizes", new String[] {"320x50", "300x250"});
        BundleArrayReader reader = new BundleArrayReader(bundle);
        assertArrayEquals(new String[] {"320x50", "300x250"}, reader.getSerializableArray("sizes", String.class));
        assertEquals(0, reader.getSerializableArray("absent", Integer.class).length);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        OguryThumbnailView view = new OguryThumbnailView(activity);
        int[] attaches = new int[1];
        view.setViewAttachedCustomCallback(() -> attaches[0]++);
        root.addView(view);
        root.removeView(view);
        root.addView(view);
        assertEquals(2, attaches[0]);
    }
}
