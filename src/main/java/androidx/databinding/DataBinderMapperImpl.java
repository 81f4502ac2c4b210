package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name: it merges this app's mapper, which
 * brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanravan.bus.driver.DataBinderMapperImpl());
  }
}
