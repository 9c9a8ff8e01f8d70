/*
 * Loads the game's shared images, sounds and the sorted map-list file handle from internal
 * storage, and cuts named regions out of two texture atlases. Other code reaches them through the
 * static instance, so load must run before any field is read. Each Texture and Sound is created
 * directly with Gdx calls. The passed AssetManager is only kept in a field.
 */
package com.fendetra.escapeofanimals.free;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {

    AssetManager assetM;
    Texture background, animationStart, cloud;
    Texture textureElements;
    public Texture texture, winBack, ui, pauseBackground;
    Sound soundStar, soundWin;
    public FileHandle sortedlistfile;
    TextureRegion bush;
    public TextureRegion shadowOfLion, placeRegion;
    public TextureRegion uibackregion, uirepeatregion, uiMenurepeatregion, uiToPauseButton
            , uiBackToGame, uipauseBackground, uiPauseWindow;

    /**
     * Created eagerly at class load, but every asset field stays null until load is called on it.
     */
    public static Assets instance = new Assets();

    public void load (AssetManager aM) {
        assetM = aM;
        background = new Texture(Gdx.files.internal("images/grass.png"));
        // Linear filtering on both minification and magnification smooths these textures when they
        // are drawn scaled to the screen.
        background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        animationStart = new Texture(Gdx.files.internal("images/animation.png"));
        cloud = new Texture(Gdx.files.internal("images/clouds.png"));
        cloud.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        soundStar = Gdx.audio.newSound(Gdx.files.internal("sounds/star.wav"));
        soundWin = Gdx.audio.newSound(Gdx.files.internal("sounds/win.wav"));
        sortedlistfile = Gdx.files.internal("maps/sortedlist.xml");
        textureElements = new Texture(Gdx.files.internal("images/TextureElements.png"));
        textureElements.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Each region is x, y, width, height in pixels from the top-left of its atlas, so the bush
        // is a 296x296 square starting 458 pixels in.
        bush = new TextureRegion(textureElements, 458, 0, 296, 296);
        shadowOfLion = new TextureRegion(textureElements, 0, 296, 327, 290);
        placeRegion = new TextureRegion(textureElements, 754, 0, 203, 216);

        ui = new Texture(Gdx.files.internal("images/uiElements.png"));
        ui.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        uibackregion = new TextureRegion(ui, 0, 360, 360, 360);
        uirepeatregion = new TextureRegion(ui, 720, 0, 120, 120);
        uiMenurepeatregion = new TextureRegion(ui, 0, 0, 360, 360);
        uiToPauseButton = new TextureRegion(ui, 840, 0, 120, 120);
        uiBackToGame = new TextureRegion(ui, 360, 0, 360, 360);
        // This background comes from its own file, and its region is a 118x122 patch starting at x
        // 354; uiPauseWindow below comes from the ui atlas again.
        pauseBackground = new Texture(Gdx.files.internal("images/pauseBackground.png"));
        uipauseBackground = new TextureRegion(pauseBackground, 354, 0, 118, 122);
        uiPauseWindow = new TextureRegion(ui, 360, 360, 360, 360);
    }
}
