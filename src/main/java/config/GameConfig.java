package config;

import response.ConfigResponse;

// The game's config (none until the game's setup sets it).
public class GameConfig {
    private static GameConfig instance;

    public ConfigResponse.Config config;

    public static GameConfig getInstance() {
        if (instance == null) {
            instance = new GameConfig();
        }
        return instance;
    }

    public ConfigResponse.Config getConfig() {
        return config;
    }
}
