package app.cache.options;

import java.io.IOException;

import rewards.RewardsAdapter;

public interface ResourceDecoder {

  /**
   * Reports whether decode can process this source with these options.
   */
  boolean handles(Object source, Options options) throws IOException;

  RewardsAdapter decode(Object source, int width, int height,
                                   Options options)
    throws IOException;

}
