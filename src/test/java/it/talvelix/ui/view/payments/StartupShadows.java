package it.talvelix.ui.view.payments;

import android.content.Context;
import io.branch.referral.Branch;
import it.dralelia.core.OnCanceledListener;
import it.dralelia.core.OnFailureListener;
import it.dralelia.core.OnSuccessListener;
import it.dralelia.core.Task;
import it.dralelia.googlepush.GooglePushClient;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * What the app's start-up (DraleLia.onCreate) reaches that works only with the manifest the Android build merges
 * from its SDKs: Firebase Messaging (its components are registered by the merged ComponentDiscoveryService) and
 * Branch (its key comes from the build's manifest placeholders). Here topic subscriptions are accepted and dropped,
 * and Branch is not started.
 */
public final class StartupShadows {
    private StartupShadows() {
    }

    @Implements(GooglePushClient.class)
    public static class Push {
        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected Task<Void> subscribeToTopic(String topic) {
            return new Done<>();
        }

        @Implementation
        protected Task<Void> unsubscribeFromTopic(String topic) {
            return new Done<>();
        }
    }

    @Implements(Branch.class)
    public static class NoBranch {
        @Implementation
        protected static Branch getAutoInstance(Context context) {
            return null;
        }
    }

    /** A task that never reports: nothing was sent to Firebase. */
    static final class Done<T> implements Task<T> {
        @Override
        public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
            return this;
        }

        @Override
        public Task<T> addOnFailureListener(OnFailureListener listener) {
            return this;
        }

        @Override
        public Task<T> addOnCanceledListener(OnCanceledListener listener) {
            return this;
        }
    }
}
