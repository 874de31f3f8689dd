package androidx.databinding

/**
 * The mapper DataBindingUtil loads by this name: it holds the app's own mapper (what the data
 * binding compiler would generate).
 */
class DataBinderMapperImpl : MergedDataBinderMapper() {
    init {
        // Only the app's own mapper is added, so only its layouts get bindings.
        addMapper(com.syleren.mymetro.DataBinderMapperImpl())
    }
}
