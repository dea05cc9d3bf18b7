package app.bookmark.tracking;

import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel;

import kotlin.jvm.functions.Function1;

// Returns the id of an author image model.
public final class AuthorImageGetter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException unless the argument is an AuthorImageDataModel.
        return ((AuthorImageDataModel) obj).getId();
    }
}
