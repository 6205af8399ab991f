package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app module's mapper, which brings in the mappers
 * of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app module's mapper is added here; the mappers of the libraries it depends on come
    // in through it.
    addMapper(new com.raldetor.luping.DataBinderMapperImpl());
  }
}
