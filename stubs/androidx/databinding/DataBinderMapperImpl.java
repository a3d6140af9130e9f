// Stand-in for the androidx.databinding.DataBinderMapperImpl that the databinding compiler generates
// into an app: it merges the app's own layout table (app.click.ViewBinderMapper, which adds the
// library's base-adapters mapper as its dependency). The app's mapper is named, not referenced, so
// that this source root compiles on its own.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("app.click.ViewBinderMapper");
    }
}
