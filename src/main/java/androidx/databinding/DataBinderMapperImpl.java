package androidx.databinding;

/**
 * The merged data binding mapper that DataBindingUtil loads by name, as the Android build
 * generates it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's mapper (jp.co.jalmevel.emtgapp.DataBinderMapperImpl, which collects the module mappers) replaces this when it comes in.
        addMapper(new jp.quatedor.emtgecmodule.DataBinderMapperImpl());
        addMapper(new jp.soltara.tixpluslib.DataBinderMapperImpl());
    }
}
