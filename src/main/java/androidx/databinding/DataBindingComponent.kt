package androidx.databinding

/**
 * Binding component passed to the generated bindings; the app's binding adapters are all static,
 * so it has no members (what the data binding compiler would generate).
 */
interface DataBindingComponent
