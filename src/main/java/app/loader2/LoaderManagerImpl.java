/*
 * Holds loaders in a ViewModel keyed by int, so they outlive the lifecycle owner that created the
 * manager. Each LoaderInfo wraps a Loader as MutableLiveData. Its completion listener turns
 * finished loads into setValue, and LiveData's active and inactive changes start and stop the
 * loader. LoaderObserver passes each value to LoaderCallbacks.onLoadFinished and records that data
 * was delivered. That flag decides whether onLoaderReset is called when the ViewModel is cleared.
 * The manager itself builds the ViewModel and prints state.
 */
package app.loader2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import androidx.core.util.DebugUtils;
import androidx.loader.content.Loader;

public final class LoaderManagerImpl extends LoaderManager {

    public static final class LoaderViewModel extends ViewModel {
        public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> aClass) {
                // The cast is unchecked; the only class requested in this file is LoaderViewModel.
                return (T) new LoaderViewModel();
            }
        };

        public SparseArrayCompat<LoaderInfo> loaders = new SparseArrayCompat<>();
        public boolean creatingLoader = false;

        @Override
        public void onCleared() {
            // For each loader, in order: cancel any running load, abandon it, and detach its
            // observer. onLoaderReset runs only if data was delivered, so a callback never sees a
            // reset for a result it never got. Then the listener is unregistered and the loader is
            // reset.
            int size = loaders.size();
            for (int i = 0; i < size; i++) {
                LoaderInfo info = loaders.valueAt(i);
                info.loader.cancelLoad();
                info.loader.abandon();
                LoaderObserver observer = info.observer;
                if (observer != null) {
                    info.removeObserver(observer);
                    if (observer.deliveredData) {
                        observer.callback.onLoaderReset(observer.loader);
                    }
                }
                info.loader.unregisterListener(info);
                info.loader.reset();
            }
            loaders.clear();
        }
    }

    public static final class LoaderInfo<D> extends MutableLiveData<D> implements Loader.OnLoadCompleteListener<D> {

        public final int id;

        @Nullable
        public final Bundle args;

        @NonNull
        public final Loader<D> loader;

        public LifecycleOwner lifecycleOwner;
        public LoaderObserver<D> observer;

        public Loader<D> pendingLoader;

        public LoaderInfo(@NonNull Loader<D> loader) {
            // This constructor always uses id 0, null args and listener id 0, whatever key the
            // entry has in the map; dump prints the key and this id separately.
            this.id = 0;
            this.args = null;
            this.loader = loader;
            this.pendingLoader = null;
            loader.registerListener(0, this);
        }

        @Override
        public void onActive() {

            // LiveData calls this when the active observer count goes from zero to one.
            loader.startLoading();
        }

        @Override
        public void onInactive() {

            loader.stopLoading();
        }

        @Override
        public void removeObserver(Observer<? super D> observer) {
            super.removeObserver(observer);
            // Both fields are cleared whichever observer is removed, even one other than the
            // stored observer.
            lifecycleOwner = null;
            this.observer = null;
        }

        @Override
        public void setValue(D data) {
            super.setValue(data);
            // A pending loader is reset only after a new value has been published, then dropped.
            if (pendingLoader != null) {
                pendingLoader.reset();
                pendingLoader = null;
            }
        }

        @Override
        public void onLoadComplete(@NonNull Loader<D> loader, D data) {
            // Each completed load becomes the LiveData value; setValue must run on the main
            // thread.
            setValue(data);
        }

        // Registers the current observer again so that it receives the latest value.
        public void reobserve() {
            LifecycleOwner lifecycleOwner = this.lifecycleOwner;
            LoaderObserver<D> observer = this.observer;
            if (lifecycleOwner == null || observer == null) {
                return;
            }
            // super.removeObserver is used so that the overridden version does not null the two
            // fields. Observing again makes LiveData send the current value to the observer once
            // it is active.
            super.removeObserver(observer);
            observe(lifecycleOwner, observer);
        }

        @NonNull
        public Loader<D> attachCallback(
                @NonNull LifecycleOwner lifecycleOwner,
                @NonNull LoaderCallbacks<D> callback
        ) {
            // The new observer is registered before the old one is removed.
            LoaderObserver<D> observer = new LoaderObserver<>(loader, callback);
            observe(lifecycleOwner, observer);
            LoaderObserver<D> removed = this.observer;
            if (removed != null) {
                // removeObserver nulls lifecycleOwner and observer, which is why both are assigned
                // only after this call.
                removeObserver(removed);
            }
            this.lifecycleOwner = lifecycleOwner;
            this.observer = observer;
            return loader;
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(64);
            sb.append("LoaderInfo{");
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(" #");
            sb.append(id);
            sb.append(" : ");
            DebugUtils.buildShortClassTag(loader, sb);
            sb.append("}}");
            return sb.toString();
        }
    }

    public static final class LoaderObserver<D> implements Observer<D> {
        @NonNull
        public final Loader<D> loader;
        @NonNull
        public final LoaderManager.LoaderCallbacks<D> callback;

        /**
         * Set only after onLoadFinished returns, so it stays false if the callback throws.
         */
        public boolean deliveredData = false;

        public LoaderObserver(@NonNull Loader<D> loader,
                       @NonNull LoaderManager.LoaderCallbacks<D> callback) {
            this.loader = loader;
            this.callback = callback;
        }

        @Override
        public void onChanged(D data) {
            callback.onLoadFinished(loader, data);
            deliveredData = true;
        }

        @NonNull
        @Override
        public String toString() {
            return callback.toString();
        }
    }

    public final LifecycleOwner lifecycleOwner;
    public final LoaderViewModel viewModel;

    public LoaderManagerImpl(@NonNull LifecycleOwner lifecycleOwner,
                      @NonNull ViewModelStore store) {
        this.lifecycleOwner = lifecycleOwner;
        // Returns the store's existing LoaderViewModel if there is one, so loaders survive a new
        // manager on the same store.
        this.viewModel = new ViewModelProvider(store, LoaderViewModel.FACTORY)
                .get(LoaderViewModel.class);
    }

    @Override
    @Deprecated
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer,
                     String[] args) {
        // Nothing is printed when there are no loaders.
        if (viewModel.loaders.size() > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            String innerPrefix = prefix + "    ";
            for (int i = 0; i < viewModel.loaders.size(); i++) {
                LoaderInfo info = viewModel.loaders.valueAt(i);
                writer.print(prefix);
                writer.print("  #");
                writer.print(viewModel.loaders.keyAt(i));
                writer.print(": ");
                writer.println(info.toString());
                writer.print(innerPrefix);
                writer.print("mId=");
                writer.print(info.id);
                writer.print(" mArgs=");
                writer.println(info.args);
                writer.print(innerPrefix);
                writer.print("mLoader=");
                writer.println(info.loader);
                info.loader.dump(innerPrefix + "  ", fd, writer, args);
                if (info.observer != null) {
                    writer.print(innerPrefix);
                    writer.print("mCallbacks=");
                    writer.println(info.observer);
                    String observerPrefix = innerPrefix + "  ";
                    writer.print(observerPrefix);
                    writer.print("mDeliveredData=");
                    writer.println(info.observer.deliveredData);
                }
                writer.print(innerPrefix);
                writer.print("mData=");
                writer.println(info.loader.dataToString(info.getValue()));
                writer.print(innerPrefix);
                writer.print("mStarted=");
                // Reported as started when LiveData has active observers, the same condition that
                // makes onActive start the loader.
                writer.println(info.hasActiveObservers());
            }
        }
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        DebugUtils.buildShortClassTag(lifecycleOwner, sb);
        sb.append("}}");
        return sb.toString();
    }
}
