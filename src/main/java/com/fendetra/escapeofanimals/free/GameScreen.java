/*
 * Runs one puzzle level in which up to six lions slide across a grid, loaded from an XML level
 * file named by Level. Each frame, render calls show(), which builds the stages and overlay
 * buttons once (showOne) and rebuilds the level whenever showd is set; it then runs the per-frame
 * logic and draws. Shared flags tie the parts together: lionStars and render count collected
 * stars, lionplace detects when every lion rests on a place and moves on, and the distance methods
 * stop sliding lions against bricks, places and other lions. mapBounds and the refresh button both
 * reset the state and set showd, so the next show() puts the level back at its start.
 */
package com.fendetra.escapeofanimals.free;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SerializationException;
import com.badlogic.gdx.utils.XmlReader;

import java.util.Iterator;

/**
 * The six lion slots are fixed: each lion has its own parallel set of fields (position, existence
 * flag, place flag) and its own copy of the stop and place methods, so adding a lion means
 * touching each of those sets.
 */
public class GameScreen implements Screen {

    /**
     * The level's grid extent, read from the level XML; mapBounds uses scale as the right limit
     * and scale*2 as the top limit.
     */
    public float scale;
    float scaleLevel;
    public OrthographicCamera camera;

    Texture texture;
    private SpriteBatch spriteBatch;

    TextureRegion textureRegion;
    Sprite sprite;
    /**
     * Screen size read once when the screen object is built; resize does nothing, so the layout
     * keeps these values.
     */
    float w = Gdx.graphics.getWidth();
    float h = Gdx.graphics.getHeight();

    int regionX1;
    int regionY1;
    int regionX2;
    int regionY2;
    XmlReader.Element backgroundXml;
    boolean refreshOn = true;
    /**
     * When true, the next show() re-reads levelXml and puts lions, bricks, stars and places back
     * at their start. show() clears it; mapBounds, the refresh listener, a win in lionplace and
     * dispose set it again.
     */
    boolean showd = true;
    /**
     * True only until the first show() that completes without a parse error; it guards the
     * creation of the stages, cameras, buttons and the six Lion actors.
     */
    boolean showOne = true;
    private float brickY;
    private float brickX;
    public String levelXml;
    Rectang brick;
    Place place;
    private float placeY;
    private float placeX;

    TextureRegion cloudRegion;

    BackLevel pauseWindow;
    BackLevel pauseActor;
    CloudActor cloud1;
    CloudActor cloud2;
    BackLevel pauseBackground;
    BackLevel backToGame;
    BackLevel refreshMenu;

    float player1Y;
    float player1X;
    /**
     * Holds the XML "boolean" attribute as a float; the value 1 marks a lion that takes part in
     * the level, and any other value leaves the lion parked at (-1, -1).
     */
    float player1boolean;
    float player2Y;
    float player2X;
    float player2boolean;
    float player3Y;
    float player3X;
    float player3boolean;
    float player4Y;
    float player4X;
    float player4boolean;
    float player5Y;
    float player5X;
    float player5boolean;
    float player6Y;
    float player6X;
    float player6boolean;
    /**
     * Derived from player1boolean == 1 on each level load; lionplace only checks place arrival for
     * lions whose flag is true.
     */
    boolean lionExistence;
    boolean lion2Existence;
    boolean lion3Existence;
    boolean lion4Existence;
    boolean lion5Existence;
    boolean lion6Existence;

    /**
     * Holds the six lions and is the first processor in the input multiplexer; stagStar holds the
     * stars and places, and staged holds the bricks.
     */
    private Staged stage;
    private Staged stagStar;
    BackLevel backLevel;
    Stage menu;
    /**
     * Static and non-final, and used only to place cam at (0.5, 1), half of each value.
     */
    public static float CAMERA_WIDTH = 1f;
    public static float CAMERA_HEIGHT = 2f;
    public float ppuX;
    public float ppuY;
    public OrthographicCamera came;
    XmlReader.Element layer2;
    XmlReader.Element layer5;
    XmlReader.Element stars;
    XmlReader.Element star1El;
    XmlReader.Element star2El;
    XmlReader.Element star3El;
    Star star1;
    Star star2;
    Star star3;
    float stars1X;
    float stars1Y;
    float stars2X;
    float stars2Y;
    float stars3X;
    float stars3Y;
    String stringTexture;
    Vector2 vect;
    /**
     * Stars collected in the current attempt; render increases it once per star, and it is reset
     * to 0 on a win, on leaving the map, on refresh and on dispose.
     */
    int numberStars = 0;
    /**
     * True while star 1 can still be collected; lionStars clears it on pickup, so a star that is
     * still covered on later frames is not counted again.
     */
    boolean star1On = true;
    boolean star2On = true;
    boolean star3On = true;
    /**
     * One-frame signal from lionStars to render: render adds one to numberStars and clears it
     * straight away.
     */
    boolean star1On2 = false;
    boolean star2On2 = false;
    boolean star3On2 = false;
    /**
     * Best star count saved for this level under the key levelXml, read from preferences on each
     * lionplace call.
     */
    int savedStars;
    Lion lion;
    Lion lion2;
    Lion lion3;
    Lion lion4;
    Lion lion5;
    Lion lion6;
    /**
     * True when lion 1 rests on a place or does not exist. show() starts it at !lionExistence, so
     * missing lions never block the win test in lionplace.
     */
    boolean Lionplaceon;
    boolean Lion2placeon;
    boolean Lion3placeon;
    boolean Lion4placeon;
    boolean Lion5placeon;
    boolean Lion6placeon;
    /**
     * Rebuilt on every show() call, and show() runs every frame; inpProc installs whichever
     * instance exists at that moment.
     */
    InputMultiplexer multiplexer;
    /**
     * Cleared by MoveBoolean when any lion reports moveBoolean, and set again by mapBounds.
     */
    boolean moveBoolean = true;
    /**
     * Stores the level file path; it must be set before the first render, since show(), lionplace,
     * playerBrick and playerPlace all open Gdx.files.internal(levelXml).
     */
    public void Level(String levelPath){
        levelXml = levelPath;
    }
    @Override
    public void render(float delta) {
        // show() runs first in each frame, so a reset requested during the last frame (showd)
        // takes effect before any movement or collision checks.
        show();
        // moveTo ends exactly at w, so this equality marks a finished pass. The cloud restarts at
        // -h. With w 480 and h 800, an 800-pixel cloud restarts at x -800, fully off the left edge.
        if(cloud1.getX()==w){
            cloud1.setX(-h);
            cloud1.addAction(Actions.moveTo(w,cloud1.getY(),30));
        }
        if(cloud2.getX()==w){
            cloud2.setX(-h);
            cloud2.addAction(Actions.moveTo(w,cloud2.getY(),30));
        }
        // The logic steps run in this order: star pickup, then the win test, then stops against
        // bricks, lions and places, then the bounds check. So star pickup and the win test see
        // each lion's position and stop state as the previous frame left them.
        MoveBoolean();
        // Absent lions sit at (-1, -1) and are still passed here, so a star placed at (-1, -1)
        // would match them.
        lionStars(lion.position.x,lion.position.y,lion.stop);
        lionStars(lion2.position.x,lion2.position.y,lion2.stop);
        lionStars(lion3.position.x,lion3.position.y,lion3.stop);
        lionStars(lion4.position.x,lion4.position.y,lion4.stop);
        lionStars(lion5.position.x,lion5.position.y,lion5.stop);
        lionStars(lion6.position.x,lion6.position.y, lion6.stop);
        // Each collected star adds exactly one: with stars 1 and 3 picked up in the same frame,
        // numberStars rises by 2 and both signal flags clear.
        if(star1On2){
            numberStars++;
            star1On2=false;
        }
        if(star2On2){
            numberStars++;
            star2On2=false;
        }
        if(star3On2){
            numberStars++;
            star3On2=false;
        }

        // lionplace may switch to the next level and set showd; the collision calls that follow
        // still run in this frame with the current lions.
        lionplace();
        playerBrick(delta);
        PlayerVsPlayer(delta);
        playerPlace(delta);
        mapBounds(delta);
        // Only the colour buffer is cleared; the background sprite is drawn through camera, which
        // is centred on the origin, where show() centred the sprite.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        spriteBatch.setProjectionMatrix(camera.combined);
        spriteBatch.begin();
        sprite.draw(spriteBatch);
        spriteBatch.end();
        // Draw order sets the layering: background, then stars and places, then lions, then
        // bricks, then clouds, then the menu on top.
        stagStar.update(delta);
        stagStar.draw();
        stage.update(delta);
        stage.draw();
        // The brick stage is drawn without update, and the menu stage is drawn without act, so
        // only stagStar, stage and clouds are advanced by delta here.
        staged.draw();
        // act runs the moveTo actions on both clouds; the wrap check near the top of render
        // restarts a cloud once its action has brought it to w.
        clouds.act(delta);
        clouds.draw();
        menu.draw();
    }
    /**
     * Installs the current multiplexer as libGDX's input processor. Each new multiplexer from
     * show() holds the same stage and menu objects, so an earlier installed one keeps routing to
     * them.
     */
    public void inpProc(){
        Gdx.input.setInputProcessor(multiplexer);
    }
    /**
     * Brick stage, rebuilt from layer2 on each level load.
     */
    private Staged staged;
    Stage clouds;
    Texture menuTexture;
    TextureRegion menuRegion;
    @Override
    public void show() {
        // A SerializationException from bad XML skips the rest of this block but leaves showd (and
        // on the first run showOne) set, so the next frame tries again.
        try {
            if (showOne) {

                // Runs before the level is parsed so that the stages exist when the showd block
                // below fills them.
                stage = new Staged();
                staged = new Staged();
                menu = new Stage();
                stagStar= new Staged();
                clouds = new Stage();
                cloud1 = new CloudActor(0,0,0,0);
                // cloud2 starts one cloud width (h) to the left of the screen, so the two clouds
                // enter the view one after the other.
                cloud2 = new CloudActor(0,0,-h,0);
                clouds.addActor(cloud1);
                clouds.addActor(cloud2);
                // First pass: with w 480, cloud1 goes from x 0 to 480 in 15 s (32 px/s) and cloud2
                // from -800 to 480 in 30 s. Later passes restart both at -h over 30 s. cloud2's
                // target y is taken from cloud1; both are 0.
                cloud1.addAction(Actions.moveTo(w,cloud1.getY(),15));
                cloud2.addAction(Actions.moveTo(w,cloud1.getY(),30));




            }
            // This first showd block must run before the showOne block below, because lion
            // creation there reads the player flags and coordinates parsed here.
            if (showd) {
                FileHandle fileHand = Gdx.files.internal(levelXml);
                // Parses the file anew each time the level is loaded; the same file is also parsed
                // by lionplace, playerBrick and playerPlace on every frame.
                XmlReader.Element openLevel = new XmlReader().parse(fileHand);
                XmlReader.Element settingsXml = openLevel.getChildByName("settings");

                backgroundXml = openLevel.getChildByNameRecursive("background");
                regionX1 = backgroundXml.getInt("x1");
                regionY1 = backgroundXml.getInt("y1");
                regionX2 = backgroundXml.getInt("x2");
                regionY2 = backgroundXml.getInt("y2");
                // TextureRegion takes x, y, width, height, so the x2 and y2 attributes serve as
                // the region's width and height in pixels.
                textureRegion = new TextureRegion(Assets.instance.background, regionX1, regionY1, regionX2, regionY2);
                sprite = new Sprite(textureRegion);
                // Width becomes 1 world unit and height keeps the aspect ratio: a 480×800 region
                // becomes 1×1.667 and is placed at (-0.5, -0.833), centred on the origin.
                sprite.setSize(1, sprite.getHeight() / sprite.getWidth());
                sprite.setPosition(-sprite.getWidth() / 2, -sprite.getHeight() / 2);
                // The batch survives level reloads; only the first load creates it.
                if (spriteBatch == null) spriteBatch = new SpriteBatch();

                XmlReader.Element player1 = openLevel.getChildByNameRecursive("player1");
                XmlReader.Element player2 = openLevel.getChildByNameRecursive("player2");
                XmlReader.Element player3 = openLevel.getChildByNameRecursive("player3");
                XmlReader.Element player4 = openLevel.getChildByNameRecursive("player4");
                XmlReader.Element player5 = openLevel.getChildByNameRecursive("player5");
                XmlReader.Element player6 = openLevel.getChildByNameRecursive("player6");
                // All six player elements must exist in the XML, since each is read
                // unconditionally; a missing one makes the lookup return null and the getFloat
                // call throw.
                player1boolean = player1.getFloat("boolean");
                player2boolean = player2.getFloat("boolean");
                player3boolean = player3.getFloat("boolean");
                player4boolean = player4.getFloat("boolean");
                player5boolean = player5.getFloat("boolean");
                player6boolean = player6.getFloat("boolean");
                if(player1boolean==1){
                    lionExistence=true;
                } else {lionExistence=false;}
                if(player2boolean==1){
                    lion2Existence=true;
                } else {lion2Existence=false;}
                if(player3boolean==1){
                    lion3Existence=true;
                } else {lion3Existence=false;}
                if(player4boolean==1){
                    lion4Existence=true;
                } else {lion4Existence=false;}
                if(player5boolean==1){
                    lion5Existence=true;
                } else {lion5Existence=false;}
                if(player6boolean==1){
                    lion6Existence=true;
                } else{lion6Existence=false;}
                // A present lion starts as not placed; an absent one starts as already placed, so
                // the all-six test in lionplace depends only on the lions that exist.
                if(lionExistence){
                    Lionplaceon=false;
                }else{
                    Lionplaceon=true;
                }
                if(lion2Existence){
                    Lion2placeon=false;
                }else{
                    Lion2placeon=true;
                }
                if(lion3Existence){
                    Lion3placeon=false;
                }else{
                    Lion3placeon=true;
                }
                if(lion4Existence){
                    Lion4placeon=false;
                }else{
                    Lion4placeon=true;
                }
                if(lion5Existence){
                    Lion5placeon=false;
                }else{
                    Lion5placeon=true;
                }
                if(lion6Existence){
                    Lion6placeon=false;
                }else{
                    Lion6placeon=true;
                }
                player1X = player1.getFloat("x");
                player2X = player2.getFloat("x");
                player3X = player3.getFloat("x");
                player4X = player4.getFloat("x");
                player5X = player5.getFloat("x");
                player6X = player6.getFloat("x");
                player1Y = player1.getFloat("y");
                player2Y = player2.getFloat("y");
                player3Y = player3.getFloat("y");
                player4Y = player4.getFloat("y");
                player5Y = player5.getFloat("y");
                player6Y = player6.getFloat("y");
                //scale xml
                XmlReader.Element scaleXml = settingsXml.getChildByName("scale");
                // The scale value comes from the "awd" attribute of settings/scale; it sets both
                // the map bounds and the lion size.
                scaleLevel = scaleXml.getFloat("awd");
                scale = scaleLevel;
                // One cell in world units: with scale 5, ppuX and ppuY are 0.2, and
                // Lion1At..Lion6At size each lion 0.2×0.2.
                ppuX = 1 / scale;
                ppuY = 1 / scale;
                // layer2 holds bricks, layer5 holds places, and stars must hold exactly the
                // elements star1, star2 and star3, since all three are read.
                layer2 = openLevel.getChildByName("layer2");
                layer5 = openLevel.getChildByName("layer5");
                stars = openLevel.getChildByName("stars");
                star1El = stars.getChildByName("star1");
                star2El = stars.getChildByName("star2");
                star3El = stars.getChildByName("star3");
            }
            // Builds the cameras, the pause overlay and the six lions once; later level loads only
            // move the existing lions.
            if (showOne) {
                // Both cameras are 1 unit wide and h/w tall, matching the background sprite's
                // width. camera stays at the origin for the sprite, while cam is moved for the
                // actor stages.
                camera = new OrthographicCamera(1f,  h / w);
                cam = new OrthographicCamera(1f, h / w);
                // With the static defaults, cam looks at (0.5, 1).
                cam.position.set(CAMERA_WIDTH / 2f, CAMERA_HEIGHT / 2f, 0f);
                came = new OrthographicCamera(w, h);
                pauseWindow = new BackLevel(Assets.instance.uiPauseWindow);
                pauseWindow.setVisible(false);
                // The pause panel spans the full width, w/3 tall, with its bottom edge at
                // mid-screen; the three w/3 buttons sit on it side by side at x 0, w/3 and 2w/3.
                pauseWindow.setPosition(0,h/2);
                pauseWindow.setSize( w,w/3);
                backLevel = new BackLevel(Assets.instance.uibackregion);
                backLevel.addListener(new LevelButtonListener());
                backLevel.setVisible(false);
                // The level-menu button fills the right third of the pause panel.
                backLevel.setPosition((w/3)*2,h/2);
                backLevel.setSize( w/3,w/3);
                refresh = new BackLevel(Assets.instance.uirepeatregion);
                refresh.addListener(new RefreshListener());
                refresh.setSize( w/8,w/8);
                // In-game restart button, w/8 square at the top-left corner: with w 480 and h 800,
                // it is 60 px at (0, 740).
                refresh.setPosition(0,h - refresh.getHeight());
                refreshMenu = new BackLevel(Assets.instance.uiMenurepeatregion);
                // The pause-menu restart carries both listeners, so one tap resets the level and
                // closes the overlay.
                refreshMenu.addListener(new RefreshListener());
                refreshMenu.addListener(new BackToGameListener());
                refreshMenu.setPosition(0,h/2);
                refreshMenu.setSize(w/3,w/3);
                refreshMenu.setVisible(false);
                menu.addActor(refresh);
                pauseActor = new BackLevel(Assets.instance.uiToPauseButton);
                pauseActor.setSize( w/8,w/8);
                // The pause button sits at the bottom-right corner, the same size as refresh.
                pauseActor.setPosition(w - pauseActor.getWidth(),0);
                pauseActor.addListener(new PauseListener());
                pauseBackground = new BackLevel(Assets.instance.uipauseBackground);
                pauseBackground.setSize( w,h);
                pauseBackground.setVisible(false);
                backToGame = new BackLevel(Assets.instance.uiBackToGame);
                // This centred position is overridden three lines below; the button ends up in the
                // middle third of the pause panel.
                backToGame.setPosition(w / 2 - backToGame.getWidth() / 2, h / 2 - backToGame.getHeight() / 2);
                backToGame.setVisible(false);
                backToGame.addListener(new BackToGameListener());
               backToGame.setPosition(w/3,h/2);
                backToGame.setSize(w/3,w/3);
                menu.addActor(pauseActor);
                menu.addActor(pauseBackground);
                menu.addActor(pauseWindow);
                menu.addActor(backToGame);
                menu.addActor(backLevel);
                menu.addActor(refreshMenu);
                // All six Lion actors are always created and added. A lion absent from the level
                // sits at (-1, -1), so the collision and bounds methods can treat all six the same
                // way.
                if (player1boolean == 1) {
                    lion = new Lion(new Vector2(player1X, player1Y), this);
                    stage.addActor(lion);
                } else {
                    lion = new Lion(new Vector2(-1, -1), this);
                    stage.addActor(lion);
                }
                if (player2boolean == 1) {
                    lion2 = new Lion(new Vector2(player2X, player2Y), this);
                    stage.addActor(lion2);
                } else {
                    lion2 = new Lion(new Vector2(-1, -1), this);
                    stage.addActor(lion2);
                }
                if (player3boolean == 1) {
                    lion3 = new Lion(new Vector2(player3X, player3Y), this);
                    stage.addActor(lion3);
                } else {
                    lion3 = new Lion(new Vector2(-1, -1), this);
                    stage.addActor(lion3);
                }
                if (player4boolean == 1) {
                    lion4 = new Lion(new Vector2(player4X, player4Y), this);
                    stage.addActor(lion4);
                } else {
                    lion4 = new Lion(new Vector2(-1, -1), this);
                    stage.addActor(lion4);
                }
                if (player5boolean == 1) {
                    lion5 = new Lion(new Vector2(player5X, player5Y), this);
                    stage.addActor(lion5);
                } else {
                    lion5 = new Lion(new Vector2(-1, -1), this);
                    stage.addActor(lion5);
                }
                if (player6boolean == 1) {
                    lion6 = new Lion(new Vector2(player6X, player6Y), this);
                    stage.addActor(lion6);
                } else {
                    lion6 = new Lion(new Vector2(-1, -1), this);
                    stage.addActor(lion6);
                }


                // Only the actor stages use cam; clouds and menu keep the default Stage camera in
                // screen pixels.
                stage.setCamera(cam);
                staged.setCamera(cam);
                stagStar.setCamera(cam);
                // Cleared only after every object above exists, so a parse error on the first run
                // repeats the whole setup.
                showOne = false;
            }

            if (showd) {
                // Clearing first keeps stars and places from piling up across reloads, since each
                // reload adds new actors.
                stagStar.clear();
                // Puts each lion back at its XML start, sized to one cell. Absent lions are moved
                // to their XML coordinates too, not to (-1, -1).
                Lion1At(ppuY, ppuX, player1X, player1Y);
                Lion2At(ppuY, ppuX, player2X, player2Y);
                Lion3At(ppuY, ppuX, player3X, player3Y);
                Lion4At(ppuY, ppuX, player4X, player4Y);
                Lion5At(ppuY, ppuX, player5X, player5Y);
                Lion6At(ppuY, ppuX, player6X, player6Y);
                // The brick stage is emptied before it is filled again from layer2.
                staged.clear();
                Iterator<XmlReader.Element> brickIterator = layer2.getChildrenByName("brick").iterator();
                while (brickIterator.hasNext()) {
                    XmlReader.Element nextBrick = brickIterator.next();
                    stringTexture = nextBrick.get("region");
                    brickX = nextBrick.getFloat("x");
                    brickY = nextBrick.getFloat("y");
                    // One Rectang actor per brick element, using the texture region named in its
                    // "region" attribute.
                    brick = new Rectang(stringTexture, new Vector2(brickX, brickY), this);
                    staged.addActor(brick);
                }
                stars1X = star1El.getFloat("x");
                stars1Y = star1El.getFloat("y");
                // A new Star replaces the old one on each load, so lionStars compares against the
                // positions just read.
                star1 = new Star(new Vector2(stars1X, stars1Y), this);
                stagStar.addActor(star1);
                stars2X = star2El.getFloat("x");
                stars2Y = star2El.getFloat("y");
                star2 = new Star(new Vector2(stars2X, stars2Y), this);
                stagStar.addActor(star2);
                stars3X = star3El.getFloat("x");
                stars3Y = star3El.getFloat("y");
                star3 = new Star(new Vector2(stars3X, stars3Y), this);
                stagStar.addActor(star3);
                Iterator<XmlReader.Element> placeIterator = layer5.getChildrenByName("place").iterator();
                while (placeIterator.hasNext()) {
                    XmlReader.Element nextPlace = placeIterator.next();
                    placeX = nextPlace.getFloat("x");
                    placeY = nextPlace.getFloat("y");
                    // Places share stagStar with the stars, so the clear above removes both.
                    place = new Place(new Vector2(placeX, placeY), this, Assets.instance.placeRegion);
                    stagStar.addActor(place);
                }
                    // Cleared only when the whole load has succeeded.
                    showd = false;
            }
        } catch (SerializationException e) {
            // The error is only printed; the screen goes on with whatever state it had before.
            e.printStackTrace();
        }
        // stage gets each input event first, and menu gets the events that stage does not handle.
        multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(menu);
    }
    /**
     * Sets the actor size from the cell size and writes the logical position field directly; the
     * same pattern repeats in Lion2At to Lion6At for the other lions.
     */
    public void Lion1At (float height, float width, float x, float y) {
        lion.setHeight(height);
        lion.setWidth(width);
        lion.position.x = x;
        lion.position.y = y;
    }
    public void Lion2At (float height, float width, float x, float y) {
        lion2.setHeight(height);
        lion2.setWidth(width);
        lion2.position.x = x;
        lion2.position.y = y;
    }
    public void Lion3At (float height, float width, float x, float y) {
        lion3.setHeight(height);
        lion3.setWidth(width);
        lion3.position.x = x;
        lion3.position.y = y;
    }
    public void Lion4At (float height, float width, float x, float y) {
        lion4.setHeight(height);
        lion4.setWidth(width);
        lion4.position.x = x;
        lion4.position.y = y;
    }
    public void Lion5At (float height, float width, float x, float y) {
        lion5.setHeight(height);
        lion5.setWidth(width);
        lion5.position.x = x;
        lion5.position.y = y;
    }
    public void Lion6At (float height, float width, float x, float y) {
        lion6.setHeight(height);
        lion6.setWidth(width);
        lion6.position.x = x;
        lion6.position.y = y;
    }
    /**
     * Called once per lion per frame with that lion's position and stop state. A star counts only
     * when the lion is stopped on exactly the star's coordinates, so a lion sliding across a star
     * does not pick it up.
     */
    public void lionStars(float x, float y,boolean stop){
        if (star1On) {
            // Exact float equality works because lions are snapped to whole offsets from bricks,
            // places and other lions when they stop.
            if (x == (star1.position.x) && y == (star1.position.y)) {
                if(stop){
                    star1On2=true;
                    star1On = false;
                    System.out.println("1");
                    Assets.instance.soundStar.play();
                    star1.on = true;
                }
            }
        }
        if (star2On) {
            if (x == (star2.position.x) && y == (star2.position.y)) {
                if(stop) {
                    star2On2 = true;
                    star2On = false;
                    System.out.println("2");
                    Assets.instance.soundStar.play();
                    star2.on = true;
                }
            }
        }
        if (star3On) {
            if (x == (star3.position.x) && y == (star3.position.y)) {
                if(stop) {
                    star3On2 = true;
                    star3On = false;
                    System.out.println("3");
                    Assets.instance.soundStar.play();
                    star3.on = true;
                }
            }
        }
    }

    /**
     * Only ever clears the screen's moveBoolean; it stays false until mapBounds sets it true.
     */
    public void MoveBoolean(){
        if(lion.moveBoolean){moveBoolean=false;}
        if(lion2.moveBoolean){moveBoolean=false;}
        if(lion3.moveBoolean){moveBoolean=false;}
        if(lion4.moveBoolean){moveBoolean=false;}
        if(lion5.moveBoolean){moveBoolean=false;}
        if(lion6.moveBoolean){moveBoolean=false;}
    }
    public void lionplace(){
        try {
            // getInteger returns 0 when the level has no saved entry yet, so any star count above
            // 0 is saved on a first win.
            Preferences prefs = Gdx.app.getPreferences("LevelsStars");
            savedStars = prefs.getInteger(levelXml);
            // Re-parses the level file on every frame to read the place list and the next level's
            // name.
            XmlReader.Element openLevel = new XmlReader().parse(Gdx.files.internal(levelXml));
            XmlReader.Element layer3 = openLevel.getChildByName("layer3");
            XmlReader.Element filexml = layer3.getChildByName("filexml");
            // The "short" attribute of layer3/filexml names the level to load after this one is
            // won.
            String nextLevel = filexml.get("short");
            XmlReader.Element layer5 = openLevel.getChildByName("layer5");
            // Each place is compared with every present lion. A lion that matches any place sets
            // its flag, and the flag stays set on later places it does not match; only movement
            // clears it.
            for(XmlReader.Element place : layer5.getChildrenByName("place")){
                float x = place.getFloat("x");
                float y = place.getFloat("y");
                if(lionExistence) {
                    if (lion.position.x == x&&lion.position.y == y) {
                        Lionplaceon = true;
                    }
                    // A flag set while a lion still has any direction set is cleared at once, so
                    // the win test needs lions that rest on places.
                    if (Lionplaceon&&(lion.velocityDown||lion.velocityRight||lion.velocityUp||lion.velocityLeft)) {
                        Lionplaceon = false;
                    }
                }
                if(lion2Existence) {
                    if (lion2.position.x == x&&lion2.position.y == y) {
                        Lion2placeon = true;
                    }
                    if (Lion2placeon&&(lion2.velocityDown||lion2.velocityRight||lion2.velocityUp||lion2.velocityLeft)) {
                        Lion2placeon = false;
                    }
                }
                if(lion3Existence) {
                    if (lion3.position.x == x&&lion3.position.y == y) {
                        Lion3placeon = true;
                    }
                    if (Lion3placeon&&(lion3.velocityDown||lion3.velocityRight||lion3.velocityUp||lion3.velocityLeft)) {
                        Lion3placeon = false;
                    }
                }
                if(lion4Existence) {
                    if (lion4.position.x == x&&lion4.position.y == y) {
                        Lion4placeon = true;
                    }
                    if (Lion4placeon&&(lion4.velocityDown||lion4.velocityRight||lion4.velocityUp||lion4.velocityLeft)) {
                        Lion4placeon = false;
                    }
                }
                if(lion5Existence) {
                    if (lion5.position.x == x&&lion5.position.y == y) {
                        Lion5placeon = true;
                    }
                    if (Lion5placeon&&(lion5.velocityDown||lion5.velocityRight||lion5.velocityUp||lion5.velocityLeft)) {
                        Lion5placeon = false;
                    }
                }
                if(lion6Existence) {
                    if (lion6.position.x == x&&lion6.position.y == y) {
                        Lion6placeon = true;
                    }
                    if (Lion6placeon&&(lion6.velocityDown||lion6.velocityRight||lion6.velocityUp||lion6.velocityLeft)) {
                        Lion6placeon = false;
                    }
                }
                // Runs inside the place loop, so the win can fire while some places are still
                // unchecked; the resets below stop it firing again before the next show().
                if((Lionplaceon)&&(Lion2placeon)&&(Lion3placeon)&&(Lion4placeon)&&(Lion5placeon)&&(Lion6placeon)){
                    // Only a better result is saved: a saved 2 is replaced by 3, but not by 1.
                    if(savedStars<numberStars){
                        prefs.putInteger(levelXml,numberStars);
                        prefs.flush();
                    }
                    // Passes the next level's name on before the win sound and the reset; the
                    // flags set below are what make the next show() rebuild the level.
                    MyGdxGame.getInstance().game.Level(nextLevel);
                    Assets.instance.soundWin.play();
                    // Stops every lion, including absent ones, so nothing keeps sliding into the
                    // reload.
                    lion.stop();
                    lion2.stop();
                    lion3.stop();
                    lion4.stop();
                    lion5.stop();
                    lion6.stop();
                    // Setting showd makes the next show() call re-parse levelXml, recompute which
                    // lions exist and reset their place flags before play continues.
                    showd=true;
                    Lionplaceon = false;
                    Lion2placeon = false;
                    Lion3placeon = false;
                    Lion4placeon = false;
                    Lion5placeon = false;
                    Lion6placeon = false;
                    // The reset clears the flags of absent lions too; they become true again only
                    // when show() recomputes them from the XML.
                    numberStars=0;
                    star1On = true;
                    star2On = true;
                    star3On  = true;
                    star1On2 = false;
                    star2On2 = false;
                    star3On2  = false;
                }
            }
        } catch (SerializationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops lion 1 when it slides toward vect2 along the same row or column and would reach within
     * number cells of it in this frame, then snaps it number cells short. number 1 leaves a
     * one-cell gap from a brick or lion, and number 0 lands exactly on a place.
     */
    public void distanceLion1(Vector2 vect2, float delta,float Speed,boolean velocityRight, boolean velocityLeft, boolean velocityUp,boolean velocityDown,float number) {
        // Horizontal checks apply only when the lion shares vect2's exact row; a lion on another
        // row passes the obstacle.
        if (lion.position.y == vect2.y) {
            if (velocityRight) {
                float distance = lion.position.dst(vect2);
                if (lion.position.x < vect2.x) {
                    // If Lion.Speed*delta is 0.08, a lion at x 2.95 sliding right toward a brick
                    // at x 4 has distance 1.05 ≤ 1.08, so it stops and is set to x 3.
                    if (distance <= Speed*delta+number) {
                        lion.stop();
                        // Snapping to a whole offset keeps positions exact, which the float
                        // equality tests in lionStars, lionplace and these row checks depend on.
                        lion.position.x = vect2.x-number;
                    }
                }
            }
            if (velocityLeft) {
                float distance = lion.position.dst(vect2);
                if (lion.position.x > vect2.x) {
                    if (distance <= Speed*delta+number) {
                        lion.stop();
                        lion.position.x = vect2.x+number;
                    }
                }
            }
        }
        // Vertical checks mirror the horizontal ones, using the exact column.
        if (lion.position.x == vect2.x){
            if (velocityUp) {
                float distance = lion.position.dst(vect2);
                if (lion.position.y < vect2.y) {
                    if (distance <= Speed*delta+number) {
                        lion.stop();
                        lion.position.y = vect2.y-number;
                    }
                }
            }
            if (velocityDown) {
                float distance = lion.position.dst(vect2);
                if (lion.position.y > vect2.y) {
                    if (distance <= Speed*delta+number) {
                        lion.stop();
                        lion.position.y = vect2.y+number;
                    }
                }
            }
        }
    }
    /**
     * Same stop-and-snap rule as distanceLion1, applied to lion2.
     */
    public void distanceLion2(Vector2 vect2,float delta,float Speed,boolean velocityRight, boolean velocityLeft, boolean velocityUp,boolean velocityDown,float number) {
        if (lion2.position.y == vect2.y) {
            if (velocityRight) {
                float distance = lion2.position.dst(vect2);
                if (lion2.position.x < vect2.x) {
                    if (distance <= Speed*delta+number) {
                        lion2.stop();
                        lion2.position.x = vect2.x-number;
                    }
                }
            }
            if (velocityLeft) {
                float distance = lion2.position.dst(vect2);
                if (lion2.position.x > vect2.x) {
                    if (distance <= Speed*delta+number) {
                        lion2.stop();
                        lion2.position.x = vect2.x+number;
                    }
                }
            }
        }
        if (lion2.position.x == vect2.x){
            if (velocityUp) {
                float distance = lion2.position.dst(vect2);
                if (lion2.position.y < vect2.y) {
                    if (distance <= Speed*delta+number) {
                        lion2.stop();
                        lion2.position.y = vect2.y-number;
                    }
                }
            }
            if (velocityDown) {
                float distance = lion2.position.dst(vect2);
                if (lion2.position.y > vect2.y) {
                    if (distance <= Speed*delta+number) {
                        lion2.stop();
                        lion2.position.y = vect2.y+number;
                    }
                }
            }
        }
    }
    /**
     * Same rule as distanceLion1, applied to lion3.
     */
    public void  distancelion3(Vector2 vect2,float delta,float Speed,boolean velocityRight, boolean velocityLeft, boolean velocityUp,boolean velocityDown,float number) {
        if (lion3.position.y == vect2.y) {
            if (velocityRight) {
                float distance = lion3.position.dst(vect2);
                if (lion3.position.x < vect2.x) {
                    if (distance <= Speed*delta+number) {
                        lion3.stop();
                        lion3.position.x = vect2.x-number;
                    }
                }
            }
            if (velocityLeft) {
                float distance = lion3.position.dst(vect2);
                if (lion3.position.x > vect2.x) {
                    if (distance <= Speed*delta+number) {
                        lion3.stop();
                        lion3.position.x = vect2.x+number;
                    }
                }
            }
        }
        if (lion3.position.x == vect2.x){
            if (velocityUp) {
                float distance = lion3.position.dst(vect2);
                if (lion3.position.y < vect2.y) {
                    if (distance <= Speed*delta+number) {
                        lion3.stop();
                        lion3.position.y = vect2.y-number;
                    }
                }
            }
            if (velocityDown) {
                float distance = lion3.position.dst(vect2);
                if (lion3.position.y > vect2.y) {
                    if (distance <= Speed*delta+number) {
                        lion3.stop();
                        lion3.position.y = vect2.y+number;
                    }
                }
            }
        }
    }
    /**
     * Same rule as distanceLion1, applied to lion4.
     */
    public void distancelion4(Vector2 vect2,float delta,float Speed,boolean velocityRight, boolean velocityLeft, boolean velocityUp,boolean velocityDown,float number) {
        if (lion4.position.y == vect2.y) {
            if (velocityRight) {
                float distance = lion4.position.dst(vect2);
                if (lion4.position.x < vect2.x) {
                    if (distance <= Speed*delta+number) {
                        lion4.stop();
                        lion4.position.x = vect2.x-number;
                    }
                }
            }
            if (velocityLeft) {
                float distance = lion4.position.dst(vect2);
                if (lion4.position.x > vect2.x) {
                    if (distance <= Speed*delta+number) {
                        lion4.stop();
                        lion4.position.x = vect2.x+number;
                    }
                }
            }
        }
        if (lion4.position.x == vect2.x){
            if (velocityUp) {
                float distance = lion4.position.dst(vect2);
                if (lion4.position.y < vect2.y) {
                    if (distance <= Speed*delta+number) {
                        lion4.stop();
                        lion4.position.y = vect2.y-number;
                    }
                }
            }
            if (velocityDown) {
                float distance = lion4.position.dst(vect2);
                if (lion4.position.y > vect2.y) {
                    if (distance <= Speed*delta+number) {
                        lion4.stop();
                        lion4.position.y = vect2.y+number;
                    }
                }
            }
        }
    }
    /**
     * Same rule as distanceLion1, applied to lion5.
     */
    public void distancelion5(Vector2 vect2,float delta,float Speed,boolean velocityRight, boolean velocityLeft, boolean velocityUp,boolean velocityDown,float number) {
        if (lion5.position.y == vect2.y) {
            if (velocityRight) {
                float distance = lion5.position.dst(vect2);
                if (lion5.position.x < vect2.x) {
                    if (distance <= Speed*delta+number) {
                        lion5.stop();
                        lion5.position.x = vect2.x-number;
                    }
                }
            }
            if (velocityLeft) {
                float distance = lion5.position.dst(vect2);
                if (lion5.position.x > vect2.x) {
                    if (distance <= Speed*delta+number) {
                        lion5.stop();
                        lion5.position.x = vect2.x+number;
                    }
                }
            }
        }
        if (lion5.position.x == vect2.x){
            if (velocityUp) {
                float distance = lion5.position.dst(vect2);
                if (lion5.position.y < vect2.y) {
                    if (distance <= Speed*delta+number) {
                        lion5.stop();
                        lion5.position.y = vect2.y-number;
                    }
                }
            }
            if (velocityDown) {
                float distance = lion5.position.dst(vect2);
                if (lion5.position.y > vect2.y) {
                    if (distance <= Speed*delta+number) {
                        lion5.stop();
                        lion5.position.y = vect2.y+number;
                    }
                }
            }
        }
    }
    /**
     * Same rule as distanceLion1, applied to lion6.
     */
    public void distancelion6(Vector2 vect2,float delta,float Speed,boolean velocityRight, boolean velocityLeft, boolean velocityUp,boolean velocityDown,float number) {
        if (lion6.position.y == vect2.y) {
            if (velocityRight) {
                float distance = lion6.position.dst(vect2);
                if (lion6.position.x < vect2.x) {
                    if (distance <= Speed*delta+number) {
                        lion6.stop();
                        lion6.position.x = vect2.x-number;
                    }
                }
            }
            if (velocityLeft) {
                float distance = lion6.position.dst(vect2);
                if (lion6.position.x > vect2.x) {
                    if (distance <= Speed*delta+number) {
                        lion6.stop();
                        lion6.position.x = vect2.x+number;
                    }
                }
            }
        }
        if (lion6.position.x == vect2.x){
            if (velocityUp) {
                float distance = lion6.position.dst(vect2);
                if (lion6.position.y < vect2.y) {
                    if (distance <= Speed*delta+number) {
                        lion6.stop();
                        lion6.position.y = vect2.y-number;
                    }
                }
            }
            if (velocityDown) {
                float distance = lion6.position.dst(vect2);
                if (lion6.position.y > vect2.y) {
                    if (distance <= Speed*delta+number) {
                        lion6.stop();
                        lion6.position.y = vect2.y+number;
                    }
                }
            }
        }
    }

    /**
     * Checks every lion against every brick in layer2 with a one-cell gap, so a lion stops next to
     * a brick rather than on it.
     */
    public void playerBrick(float delta) {
        try {
            // Re-parsed every frame; a parse error is printed and skips the brick stops for that
            // frame.
            XmlReader.Element openLevel = new XmlReader().parse(Gdx.files.internal(levelXml));
            XmlReader.Element layer2 = openLevel.getChildByName("layer2");
            for (XmlReader.Element brick : layer2.getChildrenByName("brick")) {
                float x = brick.getFloat("x");
                float y = brick.getFloat("y");
                vect = new Vector2(x, y);
                // vect is a shared field and is overwritten for each brick; all six checks for one
                // brick use the same vector before the next brick replaces it.
                distanceLion1(vect,delta,Lion.Speed,lion.velocityRight,lion.velocityLeft,lion.velocityUp,lion.velocityDown,1);
                distanceLion2(vect,delta,Lion.Speed,lion2.velocityRight,lion2.velocityLeft,lion2.velocityUp,lion2.velocityDown,1);
                distancelion3(vect,delta,Lion.Speed,lion3.velocityRight,lion3.velocityLeft,lion3.velocityUp,lion3.velocityDown,1);
                distancelion4(vect,delta,Lion.Speed,lion4.velocityRight,lion4.velocityLeft,lion4.velocityUp,lion4.velocityDown,1);
                distancelion5(vect,delta,Lion.Speed,lion5.velocityRight,lion5.velocityLeft,lion5.velocityUp,lion5.velocityDown,1);
                distancelion6(vect,delta,Lion.Speed,lion6.velocityRight,lion6.velocityLeft,lion6.velocityUp,lion6.velocityDown,1);

            }
        } catch (SerializationException e) {
            e.printStackTrace();
        }
    }
    /**
     * Uses a gap of 0, so a sliding lion that would reach a place in this frame halts exactly on
     * it; lionplace then sees the match on the next frame.
     */
    public void playerPlace(float delta){
        try {
            XmlReader.Element openLevel = new XmlReader().parse(Gdx.files.internal(levelXml));
            XmlReader.Element layer5 = openLevel.getChildByName("layer5");
            for(XmlReader.Element place : layer5.getChildrenByName("place")){
                Vector2 vect = new Vector2(place.getFloat("x"), place.getFloat("y"));
                // This local vect hides the field of the same name, so the brick loop's field is
                // not touched here.
                distanceLion1(vect,delta,Lion.Speed,lion.velocityRight,lion.velocityLeft,lion.velocityUp,lion.velocityDown,0);
                distanceLion2(vect,delta,Lion.Speed,lion2.velocityRight,lion2.velocityLeft,lion2.velocityUp,lion2.velocityDown,0);
                distancelion3(vect,delta,Lion.Speed,lion3.velocityRight,lion3.velocityLeft,lion3.velocityUp,lion3.velocityDown,0);
                distancelion4(vect,delta,Lion.Speed,lion4.velocityRight,lion4.velocityLeft,lion4.velocityUp,lion4.velocityDown,0);
                distancelion5(vect,delta,Lion.Speed,lion5.velocityRight,lion5.velocityLeft,lion5.velocityUp,lion5.velocityDown,0);
                distancelion6(vect,delta,Lion.Speed,lion6.velocityRight,lion6.velocityLeft,lion6.velocityUp,lion6.velocityDown,0);
            }
        } catch (SerializationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks each lion against the other five with a one-cell gap, which gives 30 calls. Lion 1's
     * checks run first, so a lion snapped earlier in this method is an obstacle at its new
     * position for the later checks.
     */
    public void PlayerVsPlayer(float delta){
        // Absent lions parked at (-1, -1) are still passed in as obstacles, so they block row -1
        // and column -1.
        distanceLion1(lion2.position,delta,Lion.Speed,lion.velocityRight,lion.velocityLeft,lion.velocityUp,lion.velocityDown,1);
        distanceLion1(lion3.position,delta,Lion.Speed,lion.velocityRight,lion.velocityLeft,lion.velocityUp,lion.velocityDown,1);
        distanceLion1(lion4.position,delta,Lion.Speed,lion.velocityRight,lion.velocityLeft,lion.velocityUp,lion.velocityDown,1);
        distanceLion1(lion5.position,delta,Lion.Speed,lion.velocityRight,lion.velocityLeft,lion.velocityUp,lion.velocityDown,1);
        distanceLion1(lion6.position,delta,Lion.Speed,lion.velocityRight,lion.velocityLeft,lion.velocityUp,lion.velocityDown,1);
        distanceLion2(lion.position,delta,Lion.Speed,lion2.velocityRight,lion2.velocityLeft,lion2.velocityUp,lion2.velocityDown,1);
        distanceLion2(lion3.position,delta,Lion.Speed,lion2.velocityRight,lion2.velocityLeft,lion2.velocityUp,lion2.velocityDown,1);
        distanceLion2(lion4.position,delta,Lion.Speed,lion2.velocityRight,lion2.velocityLeft,lion2.velocityUp,lion2.velocityDown,1);
        distanceLion2(lion5.position,delta,Lion.Speed,lion2.velocityRight,lion2.velocityLeft,lion2.velocityUp,lion2.velocityDown,1);
        distanceLion2(lion6.position,delta,Lion.Speed,lion2.velocityRight,lion2.velocityLeft,lion2.velocityUp,lion2.velocityDown,1);
        distancelion3(lion.position,delta,Lion.Speed,lion3.velocityRight,lion3.velocityLeft,lion3.velocityUp,lion3.velocityDown,1);
        distancelion3(lion2.position,delta,Lion.Speed,lion3.velocityRight,lion3.velocityLeft,lion3.velocityUp,lion3.velocityDown,1);
        distancelion3(lion4.position,delta,Lion.Speed,lion3.velocityRight,lion3.velocityLeft,lion3.velocityUp,lion3.velocityDown,1);
        distancelion3(lion5.position,delta,Lion.Speed,lion3.velocityRight,lion3.velocityLeft,lion3.velocityUp,lion3.velocityDown,1);
        distancelion3(lion6.position,delta,Lion.Speed,lion3.velocityRight,lion3.velocityLeft,lion3.velocityUp,lion3.velocityDown,1);
        distancelion4(lion.position,delta,Lion.Speed,lion4.velocityRight,lion4.velocityLeft,lion4.velocityUp,lion4.velocityDown,1);
        distancelion4(lion2.position,delta,Lion.Speed,lion4.velocityRight,lion4.velocityLeft,lion4.velocityUp,lion4.velocityDown,1);
        distancelion4(lion3.position,delta,Lion.Speed,lion4.velocityRight,lion4.velocityLeft,lion4.velocityUp,lion4.velocityDown,1);
        distancelion4(lion5.position,delta,Lion.Speed,lion4.velocityRight,lion4.velocityLeft,lion4.velocityUp,lion4.velocityDown,1);
        distancelion4(lion6.position,delta,Lion.Speed,lion4.velocityRight,lion4.velocityLeft,lion4.velocityUp,lion4.velocityDown,1);
        distancelion5(lion.position,delta,Lion.Speed,lion5.velocityRight,lion5.velocityLeft,lion5.velocityUp,lion5.velocityDown,1);
        distancelion5(lion2.position,delta,Lion.Speed,lion5.velocityRight,lion5.velocityLeft,lion5.velocityUp,lion5.velocityDown,1);
        distancelion5(lion3.position,delta,Lion.Speed,lion5.velocityRight,lion5.velocityLeft,lion5.velocityUp,lion5.velocityDown,1);
        distancelion5(lion4.position,delta,Lion.Speed,lion5.velocityRight,lion5.velocityLeft,lion5.velocityUp,lion5.velocityDown,1);
        distancelion5(lion6.position,delta,Lion.Speed,lion5.velocityRight,lion5.velocityLeft,lion5.velocityUp,lion5.velocityDown,1);
        distancelion6(lion.position,delta,Lion.Speed,lion6.velocityRight,lion6.velocityLeft,lion6.velocityUp,lion6.velocityDown,1);
        distancelion6(lion2.position,delta,Lion.Speed,lion6.velocityRight,lion6.velocityLeft,lion6.velocityUp,lion6.velocityDown,1);
        distancelion6(lion3.position,delta,Lion.Speed,lion6.velocityRight,lion6.velocityLeft,lion6.velocityUp,lion6.velocityDown,1);
        distancelion6(lion4.position,delta,Lion.Speed,lion6.velocityRight,lion6.velocityLeft,lion6.velocityUp,lion6.velocityDown,1);
        distancelion6(lion5.position,delta,Lion.Speed,lion6.velocityRight,lion6.velocityLeft,lion6.velocityUp,lion6.velocityDown,1);
    }
    /**
     * Stops and resets the whole level as soon as any lion moving in some direction crosses the
     * map edge in that direction. A lion sitting outside the edge without moving does not trigger
     * it.
     */
    public void mapBounds(float delta){
        if(lion.velocityRight){
            // With scale 5, the right edge is crossed at x > 5 and the top edge at y > 10; the
            // left and bottom edges are fixed at -1, so a lion exactly at -1 is still inside.
            if(lion.position.x>scale){
                mapBounds= true;
            }
        }
        if(lion.velocityLeft){
            if(lion.position.x<-1){
                mapBounds= true;
            }
        }
        if(lion.velocityUp){
            if(lion.position.y>scale*2){
                mapBounds= true;
            }
        }
        if(lion.velocityDown){
            if(lion.position.y<-1){
                mapBounds= true;
            }
        }
        if(lion2.velocityRight){
            if(lion2.position.x>scale){
                mapBounds= true;
            }
        }
        if(lion2.velocityLeft){
            if(lion2.position.x<-1){
                mapBounds= true;
            }
        }
        if(lion2.velocityUp){
            if(lion2.position.y>scale*2){
                mapBounds= true;
            }
        }
        if(lion2.velocityDown){
            if(lion2.position.y<-1){
                mapBounds= true;
            }
        }
        if(lion3.velocityRight){
            if(lion3.position.x>scale){
                mapBounds= true;
            }
        }
        if(lion3.velocityLeft){
            if(lion3.position.x<-1){
                mapBounds= true;
            }
        }
        if(lion3.velocityUp){
            if(lion3.position.y>scale*2){
                mapBounds= true;
            }
        }
        if(lion3.velocityDown){
            if(lion3.position.y<-1){
                mapBounds= true;
            }
        }
        if(lion4.velocityRight){
            if(lion4.position.x>scale){
                mapBounds= true;
            }
        }
        if(lion4.velocityLeft){
            if(lion4.position.x<-1){
                mapBounds= true;
            }
        }
        if(lion4.velocityUp){
            if(lion4.position.y>scale*2){
                mapBounds= true;
            }
        }
        if(lion4.velocityDown){
            if(lion4.position.y<-1){
                mapBounds= true;
            }
        }
        if(lion5.velocityRight){
            if(lion5.position.x>scale){
                mapBounds= true;
            }
        }
        if(lion5.velocityLeft){
            if(lion5.position.x<-1){
                mapBounds= true;
            }
        }
        if(lion5.velocityUp){
            if(lion5.position.y>scale*2){
                mapBounds= true;
            }
        }
        if(lion5.velocityDown){
            if(lion5.position.y<-1){
                mapBounds= true;
            }
        }
        if(lion6.velocityRight){
            if(lion6.position.x>scale){
                mapBounds= true;
            }
        }
        if(lion6.velocityLeft){
            if(lion6.position.x<-1){
                mapBounds= true;
            }
        }
        if(lion6.velocityUp){
            if(lion6.position.y>scale*2){
                mapBounds= true;
            }
        }
        if(lion6.velocityDown){
            if(lion6.position.y<-1){
                mapBounds= true;
            }
        }
        // The reset matches the one in RefreshListener, and also sets moveBoolean back to true.
        if(mapBounds){
            lion.stop();
            lion2.stop();
            lion3.stop();
            lion4.stop();
            lion5.stop();
            lion6.stop();
            moveBoolean=true;
            Lionplaceon = false;
            Lion2placeon = false;
            Lion3placeon = false;
            Lion4placeon = false;
            Lion5placeon = false;
            Lion6placeon = false;
            numberStars=0;
            star1On = true;
            star2On = true;
            star3On  = true;
            star1On2 = false;
            star2On2 = false;
            star3On2  = false;
            // The next frame's show() reloads the level file and puts every lion back at its
            // start.
            showd=true;
            // Cleared here so the reset runs once per crossing rather than every frame.
            mapBounds = false;
        }
    }
    /**
     * In-game restart button; it is hidden while the pause overlay is open.
     */
    BackLevel refresh;
    /**
     * Set by any edge crossing in the checks above and read once at the end of mapBounds.
     */
    boolean mapBounds = false;
    /**
     * World camera shared by the lion, brick and star stages; show() sets its position once.
     */
    public OrthographicCamera cam;

    /**
     * Nothing is recomputed here: w, h, the cameras and the button layout keep the values taken
     * when the screen was first built.
     */
    @Override
    public void resize(int width, int height) {

    }

    /**
     * Leaves stages and state in place, so a later show() carries on from the same flags.
     */
    @Override
    public void hide() {
    }
    /**
     * A square actor, one screen height on each side, that draws the shared cloud texture region.
     */
    private class CloudActor extends Actor{

        public CloudActor(int tx,int ty, float x, float y){
           // The size is h by h in the clouds stage's pixel units, which is why the restart
           // position -h puts the whole cloud past the left edge.
           setSize(h, h);
            setPosition(x,y);

            // cloudRegion belongs to GameScreen, so every CloudActor draws the region made last.
            // Both clouds pass 0, 0, so they share the same picture.
            cloudRegion = new TextureRegion(Assets.instance.cloud,tx,ty,512 ,512);
        }
        @Override
        public void draw(Batch batch, float parentAlpha) {
            // Applies the actor's colour, including any alpha set on it, before the cloud is
            // drawn.
            batch.setColor(getColor());
            batch.draw(cloudRegion,getX(),getY(), getWidth(),getHeight());
        }
    }
    /**
     * Opens the pause overlay when the pause button is tapped.
     */
    private class PauseListener extends InputListener {
        public PauseListener(){

        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Returning true claims the touch, which scene2d requires before it sends the matching
            // touchUp to this listener.
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Shows the dimmed background, the panel and its three buttons, and hides the pause
            // and restart buttons so they cannot be tapped under the overlay.
            pauseBackground.setVisible(true);
            backToGame.setVisible(true);
            backLevel.setVisible(true);
            pauseActor.setVisible(false);
            refresh.setVisible(false);
            pauseWindow.setVisible(true);
            refreshMenu.setVisible(true);
        }
    }
    /**
     * Closes the pause overlay; used by the resume button and by the pause-menu restart button.
     */
    private class BackToGameListener extends InputListener {
        public BackToGameListener(){

        }
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Exactly reverses the visibility set by PauseListener.
            pauseBackground.setVisible(false);
            backToGame.setVisible(false);
            backLevel.setVisible(false);
            pauseWindow.setVisible(false);
            pauseActor.setVisible(true);
            refresh.setVisible(true);
            refreshMenu.setVisible(false);
        }
    }private class RefreshListener extends InputListener {
        public RefreshListener(){
        }
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
        }
        /**
         * Restarts the current level: it stops all lions, clears the win and star state, and sets
         * showd so the next frame's show() reloads the file. The lions' start positions come from
         * that reload.
         */
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            lion.stop();
            lion2.stop();
            lion3.stop();
            lion4.stop();
            lion5.stop();
            lion6.stop();
            Lionplaceon = false;
            Lion2placeon = false;
            Lion3placeon = false;
            Lion4placeon = false;
            Lion5placeon = false;
            Lion6placeon = false;
            // Stars already collected in this attempt are dropped; the saved best in preferences
            // is not touched.
            numberStars=0;
            star1On = true;
            star2On = true;
            star3On  = true;
            star1On2 = false;
            star2On2 = false;
            star3On2  = false;
            showd=true;
        }
    }
    /**
     * Handler for the pause-menu button that leaves for the level menu.
     */
    private class LevelButtonListener extends InputListener {
        public LevelButtonListener(){

        }
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Claims the touch so touchUp fires; the action itself happens on release.
            return true;
        }
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The screen switch happens before dispose(), which resets the star state and sets
            // showd, so the level picked next is built on its show().
            MyGdxGame.getInstance().setLevelScreen();
            dispose();
        }
    }

    /**
     * pause and resume keep no extra state; the level continues from its fields when the app
     * returns.
     */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Resets the star bookkeeping so any later use starts at zero stars, and sets showd so the
     * next show() rebuilds the level from the map that Level stored. showOne keeps its value.
     */
    @Override
    public void dispose() {
        star1On = true;
        star2On = true;
        star3On  = true;
        star1On2 = false;
        star2On2 = false;
        star3On2  = false;
        numberStars=0;
        showd=true;

    }

}
