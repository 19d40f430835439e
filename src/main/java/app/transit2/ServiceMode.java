/*
 * Two-constant enum that also exposes the DeepLinkParser instance and a Set built from two host
 * names.
 */
package app.transit2;

import A6.N_2;

import java.util.Set;

public enum ServiceMode {
  SUBSCRIPTION,
  WHATS_NEW;

  public static final DeepLinkParser sharedState = DeepLinkParser.INSTANCE;
  public static final Set knownHosts;

  static {
    knownHosts = N_2.X(new String[]{"www.transitapp.example", "www.servicemap.example"});
  }
}
