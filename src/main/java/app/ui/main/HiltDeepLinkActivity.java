package app.ui.main;

import android.os.Bundle;

import androidx.lifecycle.v0_2;

public abstract class HiltDeepLinkActivity extends k.c_2 implements Bk.b_2 {
  public final Object lock = new Object();

  public volatile yk.a_2 componentManager;

  public yk.g_2 contextHolder;

  public boolean injected = false;

  public HiltDeepLinkActivity() {
    // Registered in the constructor so it is in place before the context first becomes available.
    addOnContextAvailableListener(new DeepLinkContextListener(this));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Drops the holder's reference so it no longer keeps the creation extras after destroy.
    yk.g_2 holderLocal = contextHolder;
    if (holderLocal != null) {
      holderLocal.a = null;
    }
  }

  @Override
  public final v0_2.b_2 getDefaultViewModelProviderFactory() {
    v0_2.b_2 factory = super.getDefaultViewModelProviderFactory();
    return xk.a_2.a(this, factory);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    var app = getApplication();
    // The holder is set up only when the application holds components.
    if (app instanceof Bk.b_2) {
      yk.a_2 manager = getComponentManager();
      yk.g_2 holderLocal = manager.b();
      this.contextHolder = holderLocal;
      // The holder only takes the creation extras when it asks for them.
      if (holderLocal.a()) holderLocal.a = getDefaultViewModelCreationExtras();
    }
  }

  public final yk.a_2 getComponentManager() {
    // Double-checked lock; the volatile field keeps other threads from seeing a half-built
    // manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new yk.a_2(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
