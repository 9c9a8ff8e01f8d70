package com.fendetra.escapeofanimals.free;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;

/**
 * The game: loads the assets, holds the one GameScreen and the level menu, and switches between
 * them.
 */
public class MyGdxGame extends Game {

    private static MyGdxGame instance;

    public GameScreen game;
    LevelMenu levelMenu;

    public MyGdxGame () {
        instance = this;
    }

    public static MyGdxGame getInstance () {
        return instance;
    }

    @Override
    public void create () {
        Assets.instance.load(new AssetManager());
        game = new GameScreen();
        levelMenu = new LevelMenu();
        setLevelScreen();
    }

    public void setLevelScreen () {
        setScreen(levelMenu);
    }

    /**
     * inpProc() needs the multiplexer that show() makes, so it runs after setScreen.
     */
    public void setGameScreen () {
        setScreen(game);
        game.inpProc();
    }
}
