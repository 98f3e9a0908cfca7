package androidx.databinding;

/**
 * Normally generated: the mapper DataBindingUtil instantiates. It merges the app's mapper, which in
 * turn pulls in the base adapters library's mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valtefen.zztx.DataBinderMapperImpl());
  }
}
