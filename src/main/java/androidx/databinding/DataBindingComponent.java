package androidx.databinding;

/**
 * The binding component that the data-binding compiler writes for an app. This app declares no
 * binding adapters that need an instance, so it holds no getters.
 */
public interface DataBindingComponent {
}
