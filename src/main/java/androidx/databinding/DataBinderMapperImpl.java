package androidx.databinding;

/**
 * The merged data binding mapper that DataBindingUtil loads by name, as the Android build
 * generates it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's mapper brings in the module mappers (adapters, shop, ticket library) through
        // its collectDependencies.
        addMapper(new jp.co.jalmevel.emtgapp.DataBinderMapperImpl());
    }
}
