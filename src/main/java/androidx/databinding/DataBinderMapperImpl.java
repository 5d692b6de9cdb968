package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by name; it merges the app's own mapper (and, through its
 * dependencies, the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The generated mapper of the app itself; the merged mapper asks each mapper it has added.
        addMapper(new com.elnetix.driver.DataBinderMapperImpl());
    }
}
