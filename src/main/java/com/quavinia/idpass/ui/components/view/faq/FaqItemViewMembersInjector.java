/*
 * Dagger members injector that fills FaqItemView's content handler; injectMembers delegates to
 * injectFields, which calls provider.get() on every injection.
 */
package com.quavinia.idpass.ui.components.view.faq;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quavinia.idpass.model.getcontent.GetContentModelHandler;

public final class FaqItemViewMembersInjector implements MembersInjector<FaqItemView> {
    private final Provider<GetContentModelHandler> provider;

    public FaqItemViewMembersInjector(Provider<GetContentModelHandler> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<FaqItemView> create(Provider<GetContentModelHandler> provider) {
        return new FaqItemViewMembersInjector(provider);
    }

    public void injectFields(FaqItemView fragment) {
        // A null view is rejected with NullPointerException instead of being ignored.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            fragment.contentModelHandler = provider.get();
        }
    }

    @Override
    public void injectMembers(FaqItemView instance) {
        injectFields(instance);
    }
}
