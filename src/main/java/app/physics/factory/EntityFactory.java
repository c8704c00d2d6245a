/*
 * Builds the game's Ashley entities, such as the player, turrets, saws, walls, coins, ghosts,
 * rotors, lasers, laser beams and trail tiles. Each creator fills components made by engine,
 * creates Box2D bodies in the shared world and box2dLight lights on the shared rayHandler, then
 * passes the components to addEntity, which tags each body with its entity and adds the entity to
 * the engine. Collision filtering is spread across the creators: the player uses category 1, the
 * border 2, saws and rotors 4, ghosts 16, coins 32 and the beam 256, and the saw, rotor, ghost and
 * beam masks are repeated in IndexComponent.maskBits. Alongside sit scene2d widget builders,
 * device-feature checks cached in static Boolean fields, JSON builders that describe view
 * geometry, argument and state checks, and logging helpers. A Parcel field format is also here:
 * beginHeader and finishHeader write a size-prefixed field, and readSize with the create and read
 * methods consumes it.
 */
package app.physics.factory;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.StrictMode;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RecentlyNonNull;

import box2dLight.RayHandler;

import app.game.HazardsGame;
import app.assets.ImageAssets;
import app.game2.Colors;
import app.game2.GameConfig;
import app.skins.Skin;
import game.world.component.AnimationComponent;
import game.world.component.EdgeSpawnComponent;
import game.world.component.BodyComponent;
import game.world.component.RotorComponent;
import game.world.component.DirectionalMover;
import game.world.component.EffectComponent;
import game.world.component.EntityListComponent;
import game.world.component.EntityQueueComponent;
import game.world.component.IndexComponent;
import game.world.component.OffsetComponent;
import game.world.component.VelocityComponent;
import game.world.component.PatrolComponent;
import game.world.component.LaserBeamComponent;
import game.world.component.ScaleComponent;
import game.world.component.LightComponent;
import game.world.component.SpeedComponent;
import game.world.component.SpriteComponent;
import game.world.component.StateComponent;
import game.world.component.StatusComponent;
import game.world.component.TargetComponent;
import game.world.component.Tween;
import game.world.component.FadeComponent;
import game.world.component.WanderComponent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.zzcct;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import box2dLight.ConeLight;
import box2dLight.Light;
import box2dLight.PositionalLight;
import d.d.b.b.a.x.b.q1;
import d.d.b.b.a.x.b.v0;
import d.d.b.b.a.x.t;
import androidx.collection.ArraySet;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;
import d.d.b.b.i.a.a50;
import d.d.b.b.i.a.b50;
import d.d.b.b.i.a.bq;
import d.d.b.b.i.a.ca0;
import d.d.b.b.i.a.cf2;
import d.d.b.b.i.a.ef2;
import d.d.b.b.i.a.jm;
import d.d.b.b.i.a.jq;
import d.d.b.b.i.a.lm;
import d.d.b.b.i.a.q5;
import d.d.b.b.i.a.r42;
import d.d.b.b.i.a.re2;
import d.d.b.b.i.a.rk2;
import d.d.b.b.i.a.ur;
import d.d.b.b.i.a.wd;
import d.d.b.b.i.a.zr;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.dataflow.qual.Pure;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Static holder for entity factories and shared helpers. The entity creators use world, engine,
 * rayHandler, the effect pools and the sprites, so these must be set before any creator runs. Each creator returns an
 * entity already added to engine or queued for it.
 */
public class EntityFactory {
    /**
     * Bodies for the player, saws, walls, coins, ghosts, rotors, lasers, beams and the border are
     * created in this world; turrets, tiles and the corner lights get none.
     */
    public static World world;
    /**
     * Every component comes from engine.createComponent, and addEntity adds each finished entity
     * here, so a creator called before this is set fails on its first line.
     */
    public static Engine engine;
    /**
     * Every ConeLight built by the creators is constructed against this handler.
     */
    public static RayHandler rayHandler;
    /**
     * Ghosts each obtain one effect from this pool; lasers and beams draw from laserEffectPool
     * instead.
     */
    public static ParticleEffectPool trailEffectPool;
    public static ParticleEffectPool laserEffectPool;
    /**
     * Template sprites: each entity gets its own copy through new Sprite(...), so a tint or scale
     * set on one entity does not reach the template or other entities.
     */
    public static Sprite ghostSprite;
    public static Sprite ghostTrailSprite;
    public static Sprite sawSprite;
    /**
     * Cached PackageManager.hasSystemFeature answers; null means not yet queried, and once set the
     * value is returned for every later context without asking again.
     */
    public static Boolean hasWatchFeature;
    public static Boolean hasCnGoogleFeature;
    public static Boolean hasServicesUpdater;
    public static Boolean hasTelephonyFeature;
    public static Boolean hasAccessibilityFeature;
    /**
     * The application context that isInstantApp was last computed for; a call with a different
     * application context recomputes and replaces both fields.
     */
    public static Context appContext;
    public static Boolean isInstantApp;

    /**
     * Maps value 0..4 to value + 1 by scanning the keys 1 to 5; anything outside that range,
     * negative values included, gives 1. Example: 2 matches key 3 and returns 3; 7 matches nothing
     * and returns 1.
     */
    public static int getPosition(int value) {
        int[] keys = {1, 2, 3, 4, 5};
        for (int key : keys) {
            if (key - 1 == value) return key;
        }
        return 1;
    }

    /**
     * Computes whether the app runs as an instant app, caching the answer together with the
     * application context it belongs to; synchronized so concurrent callers do not interleave the
     * two-field cache update.
     */
    public static synchronized boolean isInstantApp(@RecentlyNonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        if (appContext != null && isInstantApp != null) {
            if (appContext == applicationContext) {
                return isInstantApp;
            }
        }
        // Cleared first so a stale answer never survives a recompute for a new context.
        isInstantApp = null;
        if (isOreoOrLater()) {
            isInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            // Before API 26 the answer rests on whether the caller's class loader can load the
            // instant-apps runtime class: found gives TRUE and ClassNotFoundException gives FALSE.
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                isInstantApp = Boolean.TRUE;
            } catch (ClassNotFoundException ignored) {
                isInstantApp = Boolean.FALSE;
            }
        }
        // Stored only after isInstantApp has a value, so the next call with the same application
        // context takes the early return.
        appContext = applicationContext;
        return isInstantApp;
    }

    /**
     * Builds a turret that has no body. Its offset starts at a target picked by its
     * WanderComponent, it keeps a reference to the player, and it carries a random fade timer and
     * an inactive cone light.
     */
    public static Entity createTurret(Entity player, int unlockIndex, SpeedComponent.SpeedMode mode) {

        WanderComponent wander = engine.createComponent(WanderComponent.class);
        // pickTarget must run before the offset copies wander.target; reversed, the turret would
        // start at whatever target the pooled or fresh component held.
        wander.pickTarget();
        wander.mode = mode;

        OffsetComponent offset = engine.createComponent(OffsetComponent.class);
        offset.position.set(wander.target);
        offset.rotation = 0f;

        IndexComponent index = engine.createComponent(IndexComponent.class);
        index.index = unlockIndex;

        FadeComponent fade = engine.createComponent(FadeComponent.class);
        // The first fade timer is uniform in 1..4, so turrets created together do not all change
        // phase on the same frame.
        float randomX = MathUtils.random(1f, 4f);
        fade.phase = 0;
        fade.timer = randomX;

        // The player entity is stored so later systems can read the player from the turret.
        EntityQueueComponent target = engine.createComponent(EntityQueueComponent.class);
        target.entity = player;

        StatusComponent status = engine.createComponent(StatusComponent.class);

        // Only the SpeedMode with ordinal 1 gets materialRed; every other mode uses yellow.
        // Reordering the SpeedMode constants changes which mode is red.
        Color color = mode.ordinal() != 1 ? Colors.yellow : Colors.materialRed;

        // The cone light has 32 rays, distance 5, position 0,0, direction 0 and cone angle 180,
        // and is switched off at once; something must call setActive(true) before it shows.
        LightComponent lightComponent = engine.createComponent(LightComponent.class);
        (lightComponent.light = new ConeLight(EntityFactory.rayHandler, 32, color, 5f, 0f, 0f, 0f, 180f)).setActive(false);

        // No BodyComponent is passed, so addEntity sets no body user data for turrets.
        return addEntity(wander, offset, index, fade, target, status, lightComponent);
    }

    /**
     * Builds the player: a dynamic circular body that bounces without losing speed, a sprite from
     * the selected skin, a target marker at the spawn point, and a 20-tile trail whose tiles are
     * separate entities.
     */
    public static Entity createPlayer(float x, float y) {
        final OffsetComponent offset = engine.createComponent(OffsetComponent.class);
        Vector2 position = offset.position;
        position.x = x;
        position.y = y;
        offset.rotation = 0f;

        final VelocityComponent velocity = engine.createComponent(VelocityComponent.class);
        Vector2 initialVelocity = velocity.velocity;
        // The component's velocity starts at 52 along x, while the body itself is created with a
        // zero linear velocity, so whatever applies the component velocity sets the first
        // movement.
        initialVelocity.x = 52f;
        initialVelocity.y = 0f;

        final AnimationComponent animation = engine.createComponent(AnimationComponent.class);
        TextureRegion skinRegion = HazardsGame.getInstance().skinManager.getSelectedSkin().getSprite();
        animation.sprite = new Sprite(skinRegion);
        // The skin sprite is drawn at 0.02 of its texture size.
        animation.scale = 0.020000001f;

        TargetComponent target = engine.createComponent(TargetComponent.class);
        Vector2 targetPosition = target.position;
        targetPosition.x = x;
        targetPosition.y = y;
        // The target marker takes the selected skin's colour, the same colour used to tint coins.
        target.color = HazardsGame.getInstance().skinManager.getSelectedSkin().color;

        // Each tile entity is created and added to the engine inside this loop, so all 20 trail
        // tiles enter the engine before the player entity does.
        final EntityListComponent trailList = engine.createComponent(EntityListComponent.class);
        for (int i = 0; i < 20; i++) {
            float step = i;
            // Scale falls linearly from 0.13 at i = 0 to 0.0065 at i = 19 (1 - 0.05 * 19 = 0.05,
            // times 0.13); createTile then receives it times 0.75, so 0.0975 for the first tile.
            float scale = (1f - (0.05f * step)) * 0.1f * 1.3f;
            // The first two tiles get 0; after that the value falls by 0.0375 per step, so i = 2
            // gives 0.675 and i = 19 gives 0.0375. It is passed as createTile's alpha, which
            // becomes the tile's alpha.
            float alpha = i < 2 ? 0f : 0.75f - (step * 0.0375f);

            Array<Entity> entities = trailList.entities;
            Skin skin = HazardsGame.getInstance().skinManager.getSelectedSkin();
            ImageAssets images = HazardsGame.getInstance().menus.images;
            String trailRegion = skin.trailName;
            // The region is looked up by name on every pass, and each tile gets a new Sprite built
            // from the same atlas region.
            TextureAtlas.AtlasRegion atlasRegion = images.assetManager.get("images/skins.atlas", TextureAtlas.class).findRegion(trailRegion);

            // Every tile starts at the player's spawn point x, y; the entity list keeps their
            // order, head first.
            entities.add(createTile(x, y, new Sprite(atlasRegion), null, scale * 0.75f, alpha));
        }

        Vector2 bodyPosition = new Vector2();
        Vector2 linearVelocity = new Vector2();
        BodyDef.BodyType bodyType = BodyDef.BodyType.DynamicBody;
        bodyPosition.x = x;
        bodyPosition.y = y;
        // Create the native body and register it with the world
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = bodyType;
        bodyDef.position.set(bodyPosition);
        bodyDef.linearVelocity.set(linearVelocity);
        Body body = world.createBody(bodyDef);
        Shape shape = new CircleShape();
        // Radius 2.5 in world units; the coin uses 1.5 and the ghost also 2.5.
        shape.setRadius(2.5F);
        Filter filter = new Filter();
        filter.categoryBits = 1;
        // Mask 4095 sets bits 0 to 11, so the player can touch every category up to 2048; Box2D
        // still requires the other fixture's mask to include category 1.
        filter.maskBits = 4095;
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.friction = 0.0F;
        // Restitution 1 and friction 0 make wall bounces keep their normal speed and stop sliding
        // contacts from slowing the player.
        fixtureDef.restitution = 1.0F;
        fixtureDef.density = 1.0F;
        fixtureDef.isSensor = false;
        fixtureDef.filter.set(filter);
        // The Fixture object is taken from the world's pool and registered by native address, so
        // a lookup by that address finds this fixture.
        Fixture fixture = body.createFixture(fixtureDef);
        // The shape can be disposed once createFixture has returned, because Box2D copies the
        // shape into the fixture.
        shape.dispose();

        final BodyComponent bodyComponent = engine.createComponent(BodyComponent.class);
        bodyComponent.body = body;

        final StatusComponent status = engine.createComponent(StatusComponent.class);
        // The player starts with resetting set, as walls, coins, lasers and beams do; turrets,
        // saws, ghosts and rotors leave it at its default.
        status.resetting = true;
        return addEntity(target, velocity, trailList, offset, animation, bodyComponent, status);
    }

    /**
     * x and y are the centre: setPosition receives them minus half of the width and height, read
     * after the style has sized the button.
     */
    public static ImageButton createButton(com.badlogic.gdx.scenes.scene2d.ui.Skin skin, String text, float x, float y, Color up, Color down) {

        // Both background drawables are tinted with up; the down argument tints only the icon
        // drawable named by text.
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = skin.newDrawable("buttonup170", up);
        style.down = skin.newDrawable("buttondown170", up);

        style.unpressedOffsetY = 6.5f;
        style.checkedOffsetY = 6.5f;
        // The icon sits 6.5 up when released and moves 5 down when pressed, so a press shifts it
        // by 11.5 in total.
        style.pressedOffsetY = -5f;

        style.imageUp = skin.newDrawable(text, down);

        ImageButton button = new ImageButton(style);

        // The origin is centred so any scale or rotation action on the button turns around its
        // middle.
        button.setOrigin(Align.center);

        float halfWidth = button.getWidth() / 2f;
        float halfHeight = button.getHeight() / 2f;

        button.setPosition(x - halfWidth, y - halfHeight);

        return button;
    }

    /**
     * Light grey backgrounds with a charcoal icon.
     */
    public static ImageButton createDefaultButton(com.badlogic.gdx.scenes.scene2d.ui.Skin skin, String text, float x, float y) {
        return createButton(skin, text, x, y, Colors.lightGrey, Colors.charcoal);
    }

    public static Container<Slider> createListView(com.badlogic.gdx.scenes.scene2d.ui.Skin skin, float x, float y, float width) {
        // A horizontal slider from 0 to 100 in steps of 1, drawn with the skin's default slider
        // style.
        Actor slider = new Slider(0.0f, 100f, 1f, false, skin);
        Container container = new Container<>();
        container.setOrigin(Align.center);
        // Transform is enabled so the container's own scale and rotation, around its centred
        // origin, apply to the slider it wraps.
        container.setTransform(true);
        float sliderHeight = slider.getHeight();
        // Min, pref and max width and height all take the fixed width and the slider's height.
        container.size(width, sliderHeight);
        float containerWidth = container.getWidth();
        container.setPosition(x - containerWidth / 2f, y - container.getHeight() / 2f);
        container.setActor(slider);

        return container;
    }

    /**
     * True only for a watch that either runs below API 24 or runs API 24 or 25 with the cn.google
     * feature. Example: a watch on API 23 gives true, one on API 25 with cn.google gives true, and
     * any device on API 26 or later gives false.
     */
    @TargetApi(26)
    public static boolean isWatchUi(@RecentlyNonNull Context context) {
        boolean isWatch = isWatch(context);
        boolean result = false;
        if (isWatch) {
            if (Build.VERSION.SDK_INT >= 24) {
                if (hasCnGoogleFeature(context) && !isOreoOrLater()) {
                    return true;
                }
            } else {
                result = true;
            }
        }
        return result;
    }

    @TargetApi(20)
    public static boolean isWatch(@RecentlyNonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        // The first context passed decides the cached answer for the rest of the process.
        if (hasWatchFeature == null) {
            hasWatchFeature = packageManager.hasSystemFeature("android.hardware.type.watch");
        }
        return hasWatchFeature;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean hasCnGoogleFeature(@RecentlyNonNull Context context) {
        if (hasCnGoogleFeature == null) {
            hasCnGoogleFeature = context.getPackageManager().hasSystemFeature("cn.google");
        }
        return hasCnGoogleFeature;
    }

    /**
     * Returns false only when the H1 setting is on, the I1 setting is off and clientVersion is
     * above 15299999; every other combination returns true.
     */
    public static boolean isEnabledForVersion(int clientVersion) {
        if (lm.d.c.a(jq.H1).booleanValue()) {
            if (!lm.d.c.a(jq.I1).booleanValue() && clientVersion > 15299999) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a kinematic circular saw that spins and moves along the given key frames through its
     * Tween, carries an attached cone light, and starts at the first key frame.
     */
    public static Entity createSaw(float boxSize, int unlockIndex, Tween.TweenMode tweenMode,
            Array<Vector2> keyFrames) {
        final ScaleComponent scale = engine.createComponent(ScaleComponent.class);
        scale.scale = boxSize;

        final Tween tween = engine.createComponent(Tween.class);
        tween.mode = tweenMode;
        // The tween pauses 1 second at key frames and moves at speed 18.
        tween.pauseTime = 1f;
        tween.speed = 18f;

        for (Vector2 position : keyFrames) {
            Array<Vector2> points = tween.keyframes;
            // Key frames are scaled down to physics units
            Vector2 displacement = new Vector2(position);
            // Example: a key frame of (100, 50) is stored as (10, 5); the caller's vectors are
            // copied, not modified.
            displacement.x *= 0.1f;
            displacement.y *= 0.1f;
            points.add(displacement);
        }

        // With two or more frames the tween starts heading for frame 1, over the distance between
        // frames 0 and 1; with one frame targetIndex and segmentLength keep their defaults.
        if (tween.keyframes.size > 1) {
            tween.segmentLength = tween.keyframes.get(0).dst(tween.keyframes.get(1));
            tween.targetIndex = 1;
        }

        final OffsetComponent offset = engine.createComponent(OffsetComponent.class);
        Vector2 offsetPosition = offset.position;
        // keyFrames must hold at least one vector, since the start position is read from frame 0.
        float startX = tween.keyframes.get(0).x;
        float startY = tween.keyframes.get(0).y;
        offsetPosition.x = startX;
        offsetPosition.y = startY;
        // The offset rotation starts at 1 rather than 0.
        offset.rotation = 1.0f;

        final VelocityComponent velocity = engine.createComponent(VelocityComponent.class);
        Vector2 initialVelocity = velocity.velocity;
        initialVelocity.x = 0.0f;
        initialVelocity.y = 0.0f;

        final AnimationComponent animation = engine.createComponent(AnimationComponent.class);
        animation.sprite = new Sprite(sawSprite);
        // This reduces to boxSize * 0.04, so boxSize 1 draws the saw sprite at 0.04 while the
        // fixture radius below is 8.
        animation.scale = 160f * boxSize / 400f * 0.1f;
        animation.color = Colors.concrete;

        BodyDef.BodyType bodyType = BodyDef.BodyType.KinematicBody;
        Vector2 bodyPosition = offset.position;
        float bodyX = bodyPosition.x;
        float bodyY = bodyPosition.y;
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = bodyType;
        bodyDef.position.set(bodyX, bodyY);
        Body body = world.createBody(bodyDef);
        Shape shape = new CircleShape();
        // Radius is boxSize * 8, so boxSize 0.5 gives 4.
        shape.setRadius(boxSize * 8.0F);
        // Friction 1, restitution 0 and density 0; category 4 and mask 193, the same mask stored
        // in index below.
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.friction = 1.0F;
        fixtureDef.restitution = 0.0F;
        fixtureDef.density = 0.0F;
        fixtureDef.isSensor = false;
        fixtureDef.filter.categoryBits = 4;
        // Mask 193 is 128 + 64 + 1, so the saw meets the player (category 1) and categories 64 and
        // 128, but not walls of category 2 or other saws of category 4.
        fixtureDef.filter.maskBits = 193;
        Fixture fixture = body.createFixture(fixtureDef);
        // A kinematic body keeps this angular velocity of 6 rad/s unchanged by contacts, so the
        // saw spins at a constant rate.
        body.setAngularVelocity(6f);
        shape.dispose();

        LightComponent lightComponent = engine.createComponent(LightComponent.class);
        Light light = new ConeLight(EntityFactory.rayHandler, 32, Colors.yellow, 10f, 0f, 0f, 0f, 180f);
        lightComponent.light = light;
        light.setActive(false);
        Light attached = lightComponent.light;
        // Ignoring the attached body keeps the saw's own fixture from blocking the light it
        // carries.
        attached.setIgnoreAttachedBody(true);
        // The light is cast to PositionalLight so it can be attached to the body with zero
        // offsets. The cast fails unless the object built from ConeLight is also a PositionalLight.
        PositionalLight positional = (PositionalLight) attached;
        positional.attachToBody(body, 0f, 0f, 0f);

        final BodyComponent bodyComponent = engine.createComponent(BodyComponent.class);
        bodyComponent.body = body;

        final IndexComponent index = engine.createComponent(IndexComponent.class);
        index.index = unlockIndex;
        // The fixture mask is repeated here so systems can read it from the component without
        // touching the fixture.
        index.maskBits = 193;

        return addEntity(offset, velocity, animation, scale, bodyComponent, index,
                engine.createComponent(StatusComponent.class), tween, lightComponent);
    }

    /**
     * Builds a wall entity: a kinematic body and a DirectionalMover set from the given orientation
     * and direction, parked away from the arena until something moves it.
     */
    public static Entity createWall(DirectionalMover.Orientation orientation, DirectionalMover.Direction direction,
            int unlockIndex) {
        final OffsetComponent offset = engine.createComponent(OffsetComponent.class);
        Vector2 position = offset.position;
        // The start position -unitSize, -108 lies outside the 0..unitSize by 0..108 arena that
        // createBorder outlines; createCoin uses the same spot.
        position.x = -GameConfig.unitSize;
        position.y = -108f;
        offset.rotation = 0f;

        final VelocityComponent velocity = engine.createComponent(VelocityComponent.class);
        Vector2 initialVelocity = velocity.velocity;
        initialVelocity.x = 0.0f;
        initialVelocity.y = 0.0f;

        final DirectionalMover directionalMover = engine.createComponent(DirectionalMover.class);
        directionalMover.orientation = orientation;
        directionalMover.direction = direction;
        // Only the RANDOM direction turns bounce on; every fixed direction leaves it false.
        directionalMover.bounce = direction == DirectionalMover.Direction.RANDOM;

        BodyDef.BodyType bodyType = BodyDef.BodyType.KinematicBody;
        Vector2 bodyPosition = offset.position;
        float bodyX = bodyPosition.x;
        float bodyY = bodyPosition.y;
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = bodyType;
        bodyDef.position.set(bodyX, bodyY);
        // The kinematic body is created at the offset position, and no fixture is attached here.
        Body body = world.createBody(bodyDef);

        final BodyComponent bodyComponent = engine.createComponent(BodyComponent.class);
        bodyComponent.body = body;

        final IndexComponent index = engine.createComponent(IndexComponent.class);
        index.index = unlockIndex;
        index.maskBits = 193;

        final StatusComponent status = engine.createComponent(StatusComponent.class);
        status.resetting = true;

        final FadeComponent fade = engine.createComponent(FadeComponent.class);
        fade.phase = 0;

        return addEntity(offset, velocity, directionalMover, bodyComponent, index, status, fade);
    }

    /**
     * Builds a coin: a small dynamic body tinted with the skin colour, parked off the arena, with
     * a StateComponent holding one blocked area.
     */
    public static Entity createCoin() {
        final OffsetComponent offset = engine.createComponent(OffsetComponent.class);
        Vector2 offsetPosition = offset.position;
        offsetPosition.x = -GameConfig.unitSize;
        offsetPosition.y = -108f;
        offset.rotation = 0f;

        final AnimationComponent animation = engine.createComponent(AnimationComponent.class);
        animation.sprite = new Sprite(HazardsGame.getInstance().menus.images.getSprite("coin"));
        animation.color = HazardsGame.getInstance().skinManager.getSelectedSkin().color;
        animation.scale = 0.1f;

        final StateComponent state = engine.createComponent(StateComponent.class);
        // With a unitSize of 100 the rectangle spans x 40..60 and y 93..104: 20 wide, centred
        // horizontally, near the arena's top edge at 108.
        state.blockedAreas.add(new Rectangle((GameConfig.unitSize / 2f) - 10f, 93f, 20f, 11f));

        Vector2 position = new Vector2();
        Vector2 velocity = new Vector2();
        BodyDef.BodyType dynamicBody = BodyDef.BodyType.DynamicBody;
        position.set(offset.position);
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = dynamicBody;
        bodyDef.position.set(position);
        bodyDef.linearVelocity.set(velocity);
        Body body = world.createBody(bodyDef);
        Shape shape = new CircleShape();
        shape.setRadius(1.5F);
        Filter filter = new Filter();
        filter.categoryBits = 32;
        // Category 32 with mask 65 (64 + 1): the coin touches the player and category 64 only, so
        // it passes through walls, saws and ghosts.
        filter.maskBits = 65;
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.friction = 0.2F;
        fixtureDef.restitution = 0.0F;
        fixtureDef.density = 0.0F;
        fixtureDef.isSensor = false;
        fixtureDef.filter.set(filter);
        Fixture fixture = body.createFixture(fixtureDef);
        shape.dispose();

        final BodyComponent bodyComponent = engine.createComponent(BodyComponent.class);
        bodyComponent.body = body;

        final StatusComponent status = engine.createComponent(StatusComponent.class);
        status.resetting = true;

        return addEntity(state, animation, offset, bodyComponent, status);
    }

    /**
     * Builds a ghost that appears at an arena edge chosen by its EdgeSpawnComponent, trails 20
     * tile entities and a particle effect, and keeps a reference to the player.
     */
    public static Entity createGhost(Entity player, int unlockIndex) {
        final EdgeSpawnComponent edgeSpawn = engine.createComponent(EdgeSpawnComponent.class);
        // placeAtEdge must run before the offset and every trail tile copy edgeSpawn.position.
        edgeSpawn.placeAtEdge();

        final OffsetComponent offset = engine.createComponent(OffsetComponent.class);
        offset.position.set(edgeSpawn.position);
        offset.rotation = 0f;

        final VelocityComponent velocity = engine.createComponent(VelocityComponent.class);
        Vector2 initialVelocity = velocity.velocity;
        initialVelocity.x = 0.0f;
        initialVelocity.y = 0.0f;

        final AnimationComponent animation = engine.createComponent(AnimationComponent.class);
        animation.sprite = new Sprite(ghostSprite);
        animation.scale = 0.1f;

        EffectComponent effect = engine.createComponent(EffectComponent.class);
        (effect.effect = EntityFactory.trailEffectPool.obtain()).reset(true);
        // The pooled effect is scaled by 0.75 in every dimension after the reset.
        effect.effect.scaleEffect(0.75f, 0.75f, 0.75f);

        final EntityListComponent trailList = engine.createComponent(EntityListComponent.class);
        // Same taper as the player trail, but without the extra 0.75 and without the two
        // zero-alpha leading tiles. i = 0 gives scale 0.13 and alpha 0.75; i = 19 gives 0.0065 and
        // 0.0375. Every tile starts at the ghost's spawn position.
        for (int i = 0; i < 20; i++) {
            float step = i;
            Array<Entity> entities = trailList.entities;
            Vector2 position = offset.position;
            entities.add(createTile(position.x, position.y, new Sprite(ghostTrailSprite), null,
                    (1f - (0.05f * step)) * 0.1f * 1.3f, 0.75f - (step * 0.0375f)));
        }

        BodyDef.BodyType bodyType = BodyDef.BodyType.DynamicBody;
        Vector2 bodyPosition = offset.position;
        float bodyX = bodyPosition.x;
        float bodyY = bodyPosition.y;
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = bodyType;
        bodyDef.position.set(bodyX, bodyY);
        Body body = world.createBody(bodyDef);
        Shape shape = new CircleShape();
        shape.setRadius(2.5F);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.friction = 0.2F;
        fixtureDef.restitution = 0.0F;
        // Density 2 makes the ghost twice as heavy per area as the player, whose density is 1.
        fixtureDef.density = 2.0F;
        fixtureDef.isSensor = false;
        fixtureDef.filter.categoryBits = 16;
        // Mask 217 is 128 + 64 + 16 + 8 + 1: the player, other ghosts and categories 8, 64 and
        // 128; 0xD9 below is the same value.
        fixtureDef.filter.maskBits = 217;
        Fixture fixture = body.createFixture(fixtureDef);
        shape.dispose();

        final BodyComponent bodyComponent = engine.createComponent(BodyComponent.class);
        bodyComponent.body = body;

        final IndexComponent index = engine.createComponent(IndexComponent.class);
        index.index = unlockIndex;
        index.maskBits = 0xD9;

        final FadeComponent fade = engine.createComponent(FadeComponent.class);
        fade.phase = 0;

        final EntityQueueComponent target = engine.createComponent(EntityQueueComponent.class);
        // The player entity is stored in the ghost's EntityQueueComponent.
        target.entity = player;

        return addEntity(offset, velocity, animation, edgeSpawn, trailList, bodyComponent, index, fade, target,
                engine.createComponent(StatusComponent.class), effect);
    }

    /**
     * Builds a kinematic rotor of five trapezoid fixtures around a hexagon, placed at mid-width
     * and height 54, shifted right by xShiftTenths tenths and turned by radians.
     */
    public static Entity createRotor(float radians, int xShiftTenths) {
        final RotorComponent rotor = engine.createComponent(RotorComponent.class);
        // startAngle keeps the initial angle so later code can rotate relative to it.
        rotor.startAngle = radians;

        Vector2 position = new Vector2();
        Vector2 velocity = new Vector2();
        BodyDef.BodyType bodyType = BodyDef.BodyType.KinematicBody;
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = bodyType;
        // The body is created at the origin and moved by setTransform below, before any fixture
        // exists.
        bodyDef.position.set(position);
        bodyDef.linearVelocity.set(velocity);
        Body body = world.createBody(bodyDef);

        PolygonShape shape = new PolygonShape();
        // One fixture definition and one polygon shape serve all five quads. Each set must be
        // followed by createFixture(fixtureDef) before the next set replaces the vertices. Each
        // array holds four x,y pairs, hence the count of 8.
        FixtureDef fixtureDef = new FixtureDef();
        Filter filter = fixtureDef.filter;
        // Category 4 and mask 193, the same filter as the saw.
        filter.categoryBits = 4;
        filter.maskBits = 193;
        fixtureDef.shape = shape;

        // setTransform receives x = xShiftTenths * 0.1 + unitSize / 2, y 54 and the angle, before
        // any fixture is added. Example: xShiftTenths 3 gives unitSize / 2 + 0.3.
        body.setTransform(xShiftTenths * 0.1f + GameConfig.unitSize / 2f, 54f, radians);
        // Five quads forming the sides of the rotor's hexagon
        float[] side1 = {18.300001F, 31.6F, -18.300001F, 31.6F, -20.0F, 34.600002F, 20.0F, 34.600002F};
        // Each quad joins an inner hexagon edge, with corners about 36.6 from the centre, to the
        // matching outer edge about 40 out, giving a wall about 3.4 thick.
        shape.set(side1, 0, 8);
        body.createFixture(fixtureDef);
        float[] side2 = {-18.300001F, 31.6F, -36.600002F, 0.0F, -40.0F, 0.0F, -20.0F, 34.600002F};
        shape.set(side2, 0, 8);
        body.createFixture(fixtureDef);
        float[] side3 = {-36.600002F, 0.0F, -18.300001F, -31.6F, -20.0F, -34.600002F, -40.0F, 0.0F};
        shape.set(side3, 0, 8);
        body.createFixture(fixtureDef);
        float[] side4 = {-18.300001F, -31.6F, 18.300001F, -31.6F, 20.0F, -34.600002F, -20.0F, -34.600002F};
        shape.set(side4, 0, 8);
        body.createFixture(fixtureDef);
        // The side between (36.6, 0) and (18.3, 31.6) gets no quad, so the ring has an opening on
        // that side that turns with the body.
        float[] side5 = {18.300001F, -31.6F, 36.600002F, 0.0F, 40.0F, 0.0F, 20.0F, -34.600002F};
        shape.set(side5, 0, 8);
        body.createFixture(fixtureDef);
        shape.dispose();

        final BodyComponent bodyComponent = engine.createComponent(BodyComponent.class);
        bodyComponent.body = body;

        final AnimationComponent animation = engine.createComponent(AnimationComponent.class);
        animation.sprite = new Sprite(HazardsGame.getInstance().menus.images.getSprite("rotor"));
        animation.scale = 0.1f;

        final IndexComponent index = engine.createComponent(IndexComponent.class);
        index.maskBits = 0xC1;
        // The rotor is not tied to an unlock index; index 0 with mask 0xC1, which equals 193.
        index.index = 0;

        final OffsetComponent offset = engine.createComponent(OffsetComponent.class);
        Vector2 offsetPosition = offset.position;
        // Read after setTransform, so the offset holds the shifted centre, e.g. unitSize / 2 +
        // 0.3, 54 for xShiftTenths 3.
        float bodyX = body.getPosition().x;
        float bodyY = body.getPosition().y;
        offsetPosition.x = bodyX;
        offsetPosition.y = bodyY;
        // Radians to degrees, so pi / 2 becomes 90.
        offset.rotation = radians * MathUtils.radiansToDegrees;

        return addEntity(rotor, bodyComponent, engine.createComponent(StatusComponent.class), index,
                animation, offset);
    }

    /**
     * Places four translucent white cone lights just outside the arena's corners, each aimed
     * inward; none is stored in a field.
     */
    public static void createCorners() {
        final float unitSize = GameConfig.unitSize;
        // The cones have 128 rays, a reach of unitSize and a cone angle of 45. The lower-left one
        // sits at (-1, -1) aiming at 45 degrees, and the others sit at (-1, 109), (unitSize + 1,
        // 109) and (unitSize + 1, -1) aiming at -45, -135 and 135, all toward the centre.
        Light lowerLeft = new ConeLight(EntityFactory.rayHandler, 128, Colors.translucentWhite, unitSize, -1f, -1f, 45f, 45f);

        Light upperLeft = new ConeLight(EntityFactory.rayHandler, 128, Colors.translucentWhite, unitSize, -1f, 109f, -45f, 45f);

        Light upperRight = new ConeLight(EntityFactory.rayHandler, 128, Colors.translucentWhite, unitSize, unitSize + 1f, 109f,
                -135f, 45f);

        Light lowerRight = new ConeLight(EntityFactory.rayHandler, 128, Colors.translucentWhite, unitSize, unitSize + 1f, -1f,
                135f, 45f);

        // Category 64, group 0, mask 189 (128 + 32 + 16 + 8 + 4 + 1): rays stop at the player,
        // saws and rotors, ghosts, coins and categories 8 and 128, but pass the border of category
        // 2.
        lowerLeft.setContactFilter((short) 64, (short) 0, (short) 189);
        upperLeft.setContactFilter((short) 64, (short) 0, (short) 189);
        upperRight.setContactFilter((short) 64, (short) 0, (short) 189);
        lowerRight.setContactFilter((short) 64, (short) 0, (short) 189);
    }

    /**
     * The arena's border: a static loop around 0..unitSize by 0..108, category 2, which the player
     * bounces off and debris rests on.
     */
    public static void createBorder() {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        Body body = world.createBody(bodyDef);
        ChainShape shape = new ChainShape();
        // createLoop joins the last vertex back to the first, so the four corners make four edges;
        // the fixture keeps the default mask and touches any category whose own mask includes 2.
        shape.createLoop(new float[]{0f, 0f, GameConfig.unitSize, 0f, GameConfig.unitSize, 108f, 0f, 108f});
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.filter.categoryBits = 2;
        body.createFixture(fixtureDef);
        shape.dispose();
    }

    /**
     * The alpha argument becomes animation.alpha.
     */
    public static Entity createTile(float x, float y, Sprite sprite, Color color, float scale, float alpha) {
        final OffsetComponent offset = engine.createComponent(OffsetComponent.class);
        Vector2 position = offset.position;
        position.x = x;
        position.y = y;

        final AnimationComponent animation = engine.createComponent(AnimationComponent.class);
        animation.sprite = sprite;
        animation.scale = scale;
        animation.alpha = alpha;

        // A tile has only position and sprite data, with no body, light or status.
        return addEntity(offset, animation);
    }

    /**
     * Turret in NORMAL speed mode; its light colour follows the ordinal rule in createTurret.
     */
    public static Entity createNormalTurret(Entity player, int unlockIndex) {
        return createTurret(player, unlockIndex, SpeedComponent.SpeedMode.NORMAL);
    }

    /**
     * Builds a patrolling laser emitter: a PatrolComponent with two narrow inactive cone lights, a
     * fixture-less kinematic body, and a pooled particle effect tinted with the given colour but
     * disabled.
     */
    public static Entity createLaser(PatrolComponent.PatrolAxis axis, Color color, Boolean reversed, int unlockIndex) {
        final PatrolComponent patrol = engine.createComponent(PatrolComponent.class);
        patrol.axis = axis;
        patrol.reversed = reversed;
        patrol.color = color;

        // Both lights reach 60 with a cone angle of 3, so each is a thin ray; their direction is
        // left at 0 here.
        patrol.startLight = new ConeLight(EntityFactory.rayHandler, 32, color, 60f, 0.0f, 0.0f, 0.0f, 3f);
        patrol.endLight = new ConeLight(EntityFactory.rayHandler, 32, color, 60f, 0.0f, 0.0f, 0.0f, 3f);
        patrol.startLight.setActive(false);
        patrol.endLight.setActive(false);
        // Category 256 with mask 1: only player fixtures stop these rays, matching the beam's
        // filter.
        patrol.startLight.setContactFilter((short) 256, (short) 0, (short) 1);
        patrol.endLight.setContactFilter((short) 256, (short) 0, (short) 1);

        // layout runs after axis, reversed and both lights are set, since it may read them.
        patrol.layout();

        BodyDef.BodyType bodyType = BodyDef.BodyType.KinematicBody;
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = bodyType;
        bodyDef.position.set(0.0F, 0.0F);
        Body body = world.createBody(bodyDef);

        final BodyComponent bodyComponent = engine.createComponent(BodyComponent.class);
        bodyComponent.body = body;

        final IndexComponent index = engine.createComponent(IndexComponent.class);
        index.index = unlockIndex;
        // Mask 1 in the index matches the beam's player-only filter.
        index.maskBits = 0x01;

        final StatusComponent status = engine.createComponent(StatusComponent.class);
        status.resetting = true;

        final FadeComponent fade = engine.createComponent(FadeComponent.class);
        fade.phase = 0;

        engine.createComponent(SpriteComponent.class).color = color;

        final EffectComponent effect = engine.createComponent(EffectComponent.class);
        (effect.effect = laserEffectPool.obtain()).reset(true);
        // Only the first emitter is tinted, with color.r, color.g and color.b.
        effect.effect.getEmitters().first().getTint().setColors(new float[]{color.r, color.g, color.b});
        // The effect starts disabled, while createLaserBeam starts its effect at once.
        effect.enabled = false;

        return addEntity(patrol, bodyComponent, index, status, fade, effect);
    }

    /**
     * Builds the laser beam: a sensor box of length 2 * unitSize through the arena's middle,
     * turned by angle, with a started particle effect spread along it.
     */
    public static Entity createLaserBeam(Color color, float angle) {
        final LaserBeamComponent beam = engine.createComponent(LaserBeamComponent.class);
        beam.color = color;
        beam.angle = angle;
        Vector2 position = beam.offset;
        // The beam component's offset starts at -unitSize, 54, outside the arena at its mid
        // height.
        position.x = -GameConfig.unitSize;
        position.y = 54f;

        BodyDef.BodyType bodyType = BodyDef.BodyType.KinematicBody;
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = bodyType;
        bodyDef.position.set(0.0F, 0.0F);
        Body body = world.createBody(bodyDef);
        PolygonShape shape = new PolygonShape();
        // The box half-width is unitSize, so the beam is 2 * unitSize long and 2 tall, centred
        // at unitSize / 2, 54 and turned by angle.
        body.setTransform(GameConfig.unitSize / 2.0F, 54.0F, angle);
        float halfWidth = GameConfig.unitSize;
        shape.setAsBox(halfWidth, 1.0F);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.friction = 0.2F;
        fixtureDef.restitution = 0.0F;
        fixtureDef.density = 0.0F;
        // As a sensor the beam reports overlaps with the player (mask 1) without pushing it.
        fixtureDef.isSensor = true;
        fixtureDef.filter.categoryBits = 256;
        fixtureDef.filter.maskBits = 1;
        Fixture fixture = body.createFixture(fixtureDef);
        shape.dispose();

        final BodyComponent bodyComponent = engine.createComponent(BodyComponent.class);
        bodyComponent.body = body;

        final IndexComponent index = engine.createComponent(IndexComponent.class);
        index.maskBits = 1;
        index.index = 0;

        final StatusComponent status = engine.createComponent(StatusComponent.class);
        status.resetting = true;

        final EffectComponent effect = engine.createComponent(EffectComponent.class);
        (effect.effect = laserEffectPool.obtain()).reset(true);
        effect.effect.getEmitters().first().getTint().setColors(new float[]{color.r, color.g, color.b});
        // The effect's left edge sits at -unitSize / 2 and y 53; with a spawn width of 2 *
        // unitSize it spans -unitSize / 2 to 1.5 * unitSize, covering the arena width.
        effect.effect.setPosition(-GameConfig.unitSize / 2.0F, 53.0F);
        ParticleEmitter.ScaledNumericValue spawnWidth = effect.effect.getEmitters().first().getSpawnWidth();
        spawnWidth.setHigh(GameConfig.unitSize * 2.0F);
        ParticleEmitter.ScaledNumericValue spawnHeight = effect.effect.getEmitters().first().getSpawnHeight();
        // Spawn height 2 matches the box's full height of 2 from the half-height of 1.
        spawnHeight.setHighMin(2.0F);
        spawnHeight.setHighMax(2.0F);
        // Up to 2000 particles for this effect only.
        effect.effect.getEmitters().first().setMaxParticleCount(2000);
        effect.effect.start();

        return addEntity(beam, bodyComponent, status, index, effect);
    }

    /**
     * Components are attached in argument order. A BodyComponent's body gets the entity as its
     * user data, so the body can be traced back to its entity. Every factory ends here, so bodies
     * exist before their entity and are linked only at this point.
     */
    public static Entity addEntity(Component... components) {
        Entity entity = engine.createEntity();
        for (Component component : components) {
            entity.add(component);
            if (component instanceof BodyComponent) {
                ((BodyComponent) component).body.setUserData(entity);
            }
        }
        // While the engine is mid-update, the add is queued instead of applied right away
        engine.addEntity(entity);
        return entity;
    }

    /**
     * Returns false when request.I is false. When the G4 setting is on, the J4 setting decides.
     * Otherwise the result is true only if the context's package name equals one of the
     * ';'-separated entries in the H4 setting; an empty list or a null context gives false.
     * Example: a list of "x;y" allows a package named y.
     */
    public static boolean isPackageAllowed(final Context context, final r42 request) {
        if (!request.I) {
            return false;
        }
        if (lm.d.c.a(jq.G4).booleanValue()) {
            return lm.d.c.a(jq.J4).booleanValue();
        }
        String list = lm.d.c.a(jq.H4);
        if (!list.isEmpty() && context != null) {
            String packageName = context.getPackageName();
            // The list is split on ';' by the splitter that ef2.a builds, and each entry is
            // compared exactly with the package name.
            Iterator<String> iterator = ((cf2) ef2.a(new re2(';')).b(list)).iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Width, height and top-left of the rect, each passed through jm.f.a.a with the context before
     * storing, and marked relative to "self".
     */
    public static JSONObject buildRectJson(Context context, Rect rect) throws JSONException {
        final JSONObject rectNode = new JSONObject();
        rectNode.put("width", jm.f.a.a(context, rect.right - rect.left));
        rectNode.put("height", jm.f.a.a(context, rect.bottom - rect.top));
        rectNode.put("x", jm.f.a.a(context, rect.left));
        rectNode.put("y", jm.f.a.a(context, rect.top));
        rectNode.put("relative_to", "self");
        return rectNode;
    }

    /**
     * A null view gives 0, 0 instead of throwing.
     */
    public static int[] getScreenLocation(View view) {
        int[] location = {0, 0};
        if (view != null) {
            view.getLocationOnScreen(location);
        }
        return location;
    }

    /**
     * Describes a view's frame, visible bounds and, when the Q3 setting is on, a native template
     * type. A null view gives an empty object, and a failure in the geometry part is logged and
     * leaves only the keys put so far.
     */
    public static JSONObject buildViewJson(Context context, View view) {
        JSONObject rootNode = new JSONObject();
        if (view == null) {
            return rootNode;
        }

        try {
            int[] screenLocation = getScreenLocation(view);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();

            int[] windowVisibleSizeAttrs = {width, height};

            // The maximum visible size is the smallest measured size among the view and every
            // ViewGroup ancestor. Example: a view 300 wide in a 200-wide parent inside a 250-wide
            // root gives 200.
            for (ViewParent currentParent = view.getParent(); currentParent instanceof ViewGroup;
                 currentParent = currentParent.getParent()) {
                ViewGroup currentView = (ViewGroup) currentParent;
                windowVisibleSizeAttrs[0] =
                        Math.min(currentView.getMeasuredWidth(), windowVisibleSizeAttrs[0]);
                windowVisibleSizeAttrs[1] =
                        Math.min(currentView.getMeasuredHeight(), windowVisibleSizeAttrs[1]);
            }

            JSONObject adViewJson = new JSONObject();
            adViewJson.put("width", jm.f.a.a(context, view.getMeasuredWidth()));
            adViewJson.put("height", jm.f.a.a(context, view.getMeasuredHeight()));
            adViewJson.put("x", jm.f.a.a(context, screenLocation[0]));
            adViewJson.put("y", jm.f.a.a(context, screenLocation[1]));
            adViewJson.put("maximum_visible_width", jm.f.a.a(context, windowVisibleSizeAttrs[0]));
            adViewJson.put("maximum_visible_height", jm.f.a.a(context, windowVisibleSizeAttrs[1]));
            adViewJson.put("relative_to", "window");
            rootNode.put("frame", adViewJson);

            Rect visibleBounds = new Rect();
            JSONObject visibleRect;
            // When no part of the view is visible, the bounds become zero size at the view's
            // screen position, marked relative to the window.
            if (view.getGlobalVisibleRect(visibleBounds)) {
                visibleRect = buildRectJson(context, visibleBounds);
            } else {
                visibleRect = new JSONObject();
                visibleRect.put("width", 0);
                visibleRect.put("height", 0);
                visibleRect.put("x", jm.f.a.a(context, screenLocation[0]));
                visibleRect.put("y", jm.f.a.a(context, screenLocation[1]));
                visibleRect.put("relative_to", "window");
            }
            rootNode.put("visible_bounds", visibleRect);
        } catch (Exception e) {
            wd.c3("Unable to get native ad view bounding box");
        }

        if (lm.d.c.a(jq.Q3).booleanValue()) {
            ViewParent parent = view.getParent();
            String templateType;
            if (parent != null) {
                try {
                    // The parent's getTemplateTypeName is found by reflection; a parent without
                    // it, or one whose call fails, counts as an empty name.
                    templateType = (String) parent.getClass().getMethod("getTemplateTypeName").invoke(parent);
                } catch (NoSuchMethodException ignored) {
                    templateType = "";
                } catch (SecurityException | IllegalAccessException | InvocationTargetException error) {
                    wd.Q2("Cannot access method getTemplateTypeName: ", error);
                    templateType = "";
                }
            } else {
                templateType = "";
            }
            int nativeTemplateType;
            // "small_template" maps to 1, "medium_template" to 2 and every other name to 0.
            switch (templateType) {
                case "small_template":
                    nativeTemplateType = 1;
                    break;
                case "medium_template":
                    nativeTemplateType = 2;
                    break;
                default:
                    nativeTemplateType = 0;
                    break;
            }
            try {
                rootNode.put("native_template_type", nativeTemplateType);
            } catch (JSONException error) {
                wd.Q2("Could not log native template signal to JSON", error);
            }
        }

        return rootNode;
    }

    /**
     * Reports whether the view sits inside a scrolling container. Any exception leaves the object
     * empty, and a null view also gives an empty object.
     */
    public static JSONObject buildScrollContainmentJson(View view) {
        JSONObject obj = new JSONObject();
        if (view != null) {
            try {
                boolean isVertical = false;
                if (lm.d.c.a(jq.F4).booleanValue()) {
                    q1 utilities = t.B.c;
                    ViewParent parent = view.getParent();
                    // With the F4 setting on, any ScrollView ancestor counts.
                    while (parent != null && !(parent instanceof ScrollView)) {
                        parent = parent.getParent();
                    }
                    if (parent != null) {
                        isVertical = true;
                    }
                } else {
                    q1 utilities = t.B.c;
                    ViewParent parent = view.getParent();
                    while (parent != null && !(parent instanceof AdapterView)) {
                        parent = parent.getParent();
                    }
                    // Otherwise the nearest AdapterView ancestor must report a position for the
                    // view; -1, or no such ancestor, gives false.
                    int position = parent == null ? -1 : ((AdapterView) parent).getPositionForView(view);
                    if (position != -1) {
                        isVertical = true;
                    }
                }
                obj.put("contained_in_scroll_view", isVertical);
            } catch (Exception ignored) {
            }
        }
        return obj;
    }

    /**
     * Reports q1.G(view) as can_show_on_lock_screen and whether the keyguard is locked; a null
     * view returns an empty object.
     */
    public static JSONObject buildLockScreenJson(Context context, View view) {
        JSONObject obj = new JSONObject();
        if (view == null) {
            return obj;
        }
        try {
            q1 utilities = t.B.c;
            obj.put("can_show_on_lock_screen", q1.G(view));
            utilities = t.B.c;
            boolean isLockScreen = false;
            if (context != null) {
                Object service = context.getSystemService("keyguard");
                // A missing or non-KeyguardManager service, or a null context, leaves
                // is_keyguard_locked false.
                KeyguardManager keyguardManager = service != null && service instanceof KeyguardManager ?
                        (KeyguardManager) service : null;
                if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
                    isLockScreen = true;
                }
            }
            obj.put("is_keyguard_locked", isLockScreen);
        } catch (JSONException e) {
            wd.c3("Unable to get lock screen information");
        }
        return obj;
    }

    /**
     * Builds click signals in which point is the start and point2 the end, each coordinate passed
     * through jm.f.a.a.
     */
    public static JSONObject buildClickSignalsJson(String st, Context context, Point point, Point point2) {
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            JSONObject clickPoint = null;
            try {
                JSONObject objInfo = new JSONObject();
                objInfo.put("x", jm.f.a.a(context, point2.x));
                objInfo.put("y", jm.f.a.a(context, point2.y));
                objInfo.put("start_x", jm.f.a.a(context, point.x));
                objInfo.put("start_y", jm.f.a.a(context, point.y));
                clickPoint = objInfo;
            } catch (JSONException e) {
                wd.Q2("Error occurred while putting signals into JSON object.", e);
            }
            // If building the point failed, clickPoint is still null, and JSONObject.put with a
            // null value stores nothing, so click_point is then absent.
            obj.put("click_point", clickPoint);
            obj.put("asset_id", st);
        } catch (Exception e) {
            wd.Q2("Error occurred while grabbing click signals.", e);
        }
        return obj;
    }

    /**
     * Returns at once unless ca0.e(context) holds; when the ca0.c flag, read under the ca0.b lock,
     * is false, it starts a v0 update and hands its future to wd.d0 with a label.
     */
    public static void updateAdDebugLogging(Context context) {
        if (!ca0.e(context)) {
            return;
        }
        boolean enabled;
        synchronized (ca0.b) {
            enabled = ca0.c;
        }
        if (!enabled) {
            v0 updater = new v0(context);
            rk2 future = updater.b();
            wd.X2("Updating ad debug logging enablement.");
            wd.d0(future, "AdDebugLogUpdater.updateEnablement");
        }
    }

    /**
     * A status with a non-null f yields a ResolvableApiException; any other a plain ApiException.
     */
    public static ApiException toApiException(@RecentlyNonNull Status status) {
        if (status.f != null) {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }

    /**
     * The uid must own the package before any signature is checked. Flag 64 is GET_SIGNATURES. The
     * GoogleSignatureVerifier.d check with false is tried first. The one with true counts only when
     * GooglePlayServicesUtilLight.honorsDebugCertificates(verifier.a) holds; otherwise a warning is logged and false is returned.
     */
    public static boolean isGooglePlayServicesUid(@RecentlyNonNull Context context, int uid) {
        if (!uidHasPackage(context, uid, "com.google.android.gms")) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // Flag 64 loads the signatures. A missing package returns false, with a debug log only
            // when the tag allows level 3.
            packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
        } catch (PackageManager.NameNotFoundException e) {
            if (Log.isLoggable("UidVerifier", 3)) {
                Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false");
            }
            return false;
        }
        GoogleSignatureVerifier verifier = GoogleSignatureVerifier.getInstance(context);
        boolean verified = false;
        if (packageInfo != null) {
            if (!GoogleSignatureVerifier.d(packageInfo, false)) {
                if (!GoogleSignatureVerifier.d(packageInfo, true)) {
                    return verified;
                }
                if (!GooglePlayServicesUtilLight.honorsDebugCertificates(verifier.a)) {
                    Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.");
                    return verified;
                }
            }
            verified = true;
        }
        return verified;
    }

    /**
     * Describes each live asset view relative to adView, keyed by asset name. A null assetViews or
     * adView gives an empty object, and cleared weak references are skipped.
     */
    public static JSONObject buildAssetViewsJson(Context context, Map<String, WeakReference<View>> assetViews,
            Map<String, WeakReference<View>> clickableViews, View adView) {
        JSONObject result = new JSONObject();
        if (assetViews != null && adView != null) {
            int[] adLocation = getScreenLocation(adView);
            for (Map.Entry<String, WeakReference<View>> entry : assetViews.entrySet()) {
                View assetView = entry.getValue().get();
                if (assetView != null) {
                    int[] assetLocation = getScreenLocation(assetView);
                    JSONObject assetJson = new JSONObject();
                    JSONObject frame = new JSONObject();
                    try {
                        frame.put("width", jm.f.a.a(context, assetView.getMeasuredWidth()));
                        frame.put("height", jm.f.a.a(context, assetView.getMeasuredHeight()));
                        // Positions are screen offsets from the ad view. Example: an asset at 150,
                        // 400 inside an ad at 100, 300 gives 50, 100 before conversion.
                        frame.put("x", jm.f.a.a(context, assetLocation[0] - adLocation[0]));
                        frame.put("y", jm.f.a.a(context, assetLocation[1] - adLocation[1]));
                        frame.put("relative_to", "ad_view");
                        assetJson.put("frame", frame);
                        Rect rect = new Rect();
                        JSONObject visibleBounds;
                        // getLocalVisibleRect gives bounds in the asset's own coordinates; the
                        // zero-size fallback uses the ad-relative position instead.
                        if (assetView.getLocalVisibleRect(rect)) {
                            visibleBounds = buildRectJson(context, rect);
                        } else {
                            visibleBounds = new JSONObject();
                            visibleBounds.put("width", 0);
                            visibleBounds.put("height", 0);
                            visibleBounds.put("x", jm.f.a.a(context, assetLocation[0] - adLocation[0]));
                            visibleBounds.put("y", jm.f.a.a(context, assetLocation[1] - adLocation[1]));
                            visibleBounds.put("relative_to", "ad_view");
                        }
                        assetJson.put("visible_bounds", visibleBounds);
                        if (assetView instanceof TextView) {
                            TextView textView = (TextView) assetView;
                            assetJson.put("text_color", textView.getCurrentTextColor());
                            assetJson.put("font_size", textView.getTextSize());
                            assetJson.put("text", textView.getText());
                        }
                        // Clickable only when the key is also in clickableViews and the view
                        // itself is clickable.
                        assetJson.put("is_clickable", clickableViews != null
                                && clickableViews.containsKey(entry.getKey()) && assetView.isClickable());
                        // The asset is added last, so a JSONException for one asset drops it,
                        // logs, and the loop continues with the next.
                        result.put(entry.getKey(), assetJson);
                    } catch (JSONException e) {
                        wd.c3("Unable to get asset views information");
                    }
                }
            }
            return result;
        }
        return result;
    }

    /**
     * Calls function and follows redirects by rebuilding the request with the redirect URL and the
     * old request's b and c, making at most maxAttempts calls in total. Example: with maxAttempts
     * 3 and a redirect on every reply, the third response is returned as is.
     */
    public static <TInput, TResult, TException extends Throwable> TResult retry(int maxAttempts, TInput input,
            d.d.b.a.e.b_2<TInput, TResult, TException> function, d.d.b.a.f.p.a_2<TInput, TResult> retryStrategy) {
        // Zero or negative maxAttempts still makes exactly one call, with no redirect handling.
        if (maxAttempts < 1) {
            return (TResult) function.a(input);
        }
        Object response;
        do {
            response = function.a(input);
            d.d.b.a.e.c_2 strategy = (d.d.b.a.e.c_2) retryStrategy;
            d.d.b.a.e.d_2.a_2 request = (d.d.b.a.e.d_2.a_2) input;
            d.d.b.a.e.d_2.b_2 result = (d.d.b.a.e.d_2.b_2) response;
            URL redirect = result.b;
            if (redirect != null) {
                logDebug("CctTransportBackend", "Following redirect to: %s", redirect);
                URL redirectUrl = result.b;
                // input and response must really be d_2.a_2 and d_2.b_2, or these casts throw
                // ClassCastException.
                input = (TInput) new d.d.b.a.e.d_2.a_2(redirectUrl, request.b, request.c);
            } else {
                input = null;
            }
        } while (input != null && --maxAttempts >= 1);
        return (TResult) response;
    }

    /**
     * AppOpsManager.checkPackage throws SecurityException when the package does not belong to the
     * uid, which yields false; a missing service throws NullPointerException to the caller.
     */
    @TargetApi(19)
    public static boolean uidHasPackage(@RecentlyNonNull Context context, int uid, @RecentlyNonNull String packageName) {
        PackageManagerWrapper wrapper = Wrappers.packageManager(context);
        boolean matches = false;
        try {
            AppOpsManager appOpsManager = (AppOpsManager) wrapper.a.getSystemService("appops");
            if (appOpsManager == null) {
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
            appOpsManager.checkPackage(uid, packageName);
            matches = true;
        } catch (SecurityException ignored) {
        }
        return matches;
    }

    /**
     * Throws with the given message unless called on the main looper's thread.
     */
    public static void checkMainThread(@RecentlyNonNull String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Reads an object header written by beginObjectHeader and returns the position where the
     * object ends, for checkEnd. The low 16 bits must be 0x4F45, which is the 20293 id that
     * beginObjectHeader writes.
     */
    public static int validateObjectHeader(@RecentlyNonNull Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != '\u4f45') {
            String hex = String.valueOf(Integer.toHexString(header));
            throw new SafeParcelReader.ParseException(hex.length() != 0
                    ? "Expected object header. Got 0x".concat(hex) : new String("Expected object header. Got 0x"),
                    parcel);
        }
        int end = size + start;
        // end < start catches a negative size or an int overflow, and end > dataSize catches a
        // size larger than the parcel.
        if (end < start || end > parcel.dataSize()) {
            throw new SafeParcelReader.ParseException(d.a.b.a.a_2.x(54, "Size read is invalid start=", start, " end=", end),
                    parcel);
        }
        return end;
    }

    /**
     * With a null bundle, writes nothing unless writeNull is set; otherwise writes the bundle
     * inside a size-prefixed field.
     */
    public static void writeBundle(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Bundle bundle,
            boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                // id | 0 leaves the upper 16 bits zero, so readSize reads a size of 0 and
                // createBundle returns null.
                parcel.writeInt(id | 0);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishHeader(parcel, start);
    }

    /**
     * Same field layout as writeBundle, holding Parcel.writeByteArray's output.
     */
    public static void writeByteArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull byte[] bytes,
            boolean writeNull) {
        if (bytes == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeByteArray(bytes);
        finishHeader(parcel, start);
    }

    /**
     * Throws with the given message when called on the main looper's thread.
     */
    public static void checkNotMainThread(@RecentlyNonNull String message) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Same field layout, holding a strong binder; readIBinder reads it back.
     */
    public static void writeIBinder(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull IBinder binder,
            boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, start);
    }

    /**
     * The parcelable writes itself with the given flags into the field's body, and finishHeader
     * records how many bytes it took.
     */
    public static void writeParcelable(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Parcelable parcelable,
            int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    /**
     * Window parameters with wrap-content width and height, top-start gravity, flags from a
     * setting and type 2.
     */
    public static WindowManager.LayoutParams createOverlayLayoutParams() {
        // The five-argument form takes width, height, type, flags and format: -2 for both sizes
        // means WRAP_CONTENT, type and flags start at 0 and format -2 is PixelFormat.TRANSPARENT.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2, 0, 0, -2);
        bq<Integer> flagsSetting = jq.I4;
        // The flags come entirely from the I4 setting and replace the 0 given to the constructor.
        params.flags = lm.d.c.a(flagsSetting).intValue();
        params.type = 2;
        // 8388659 is Gravity.TOP | Gravity.START, so x and y count from the top-left in
        // left-to-right layouts.
        params.gravity = 8388659;
        return params;
    }

    /**
     * Same field layout as the other writers, holding Parcel.writeString's output; createString
     * reads it.
     */
    public static void writeString(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull String value,
            boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    /**
     * Same field layout, holding Parcel.writeStringArray's output.
     */
    public static void writeStringArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull String[] values,
            boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeStringArray(values);
        finishHeader(parcel, start);
    }

    /**
     * Same field layout, holding Parcel.writeStringList's output.
     */
    public static void writeStringList(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull List<String> list,
            boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeStringList(list);
        finishHeader(parcel, start);
    }

    /**
     * Writes the element count and then each element. A null element becomes a single 0, and any
     * other element is written by writeParcelableWithSize with the given flags.
     */
    public static <T extends Parcelable> void writeTypedArray(@RecentlyNonNull Parcel parcel, int id,
            @RecentlyNonNull T[] parcelables, int flags, boolean writeNull) {
        if (parcelables == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithSize(parcel, parcelable, flags);
            }
        }
        finishHeader(parcel, start);
    }

    /**
     * Like writeTypedArray, but the list's elements are always written with flags 0.
     */
    public static <T extends Parcelable> void writeTypedList(@RecentlyNonNull Parcel parcel, int id,
            @RecentlyNonNull List<T> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithSize(parcel, parcelable, 0);
            }
        }
        finishHeader(parcel, start);
    }

    /**
     * Copies until read returns -1 and returns the number of bytes copied. When closeStreams is
     * set, both streams are closed whether the copy ends normally or by an exception, which is
     * then rethrown.
     */
    @Deprecated
    public static long copyStream(@RecentlyNonNull InputStream input, @RecentlyNonNull OutputStream output,
            boolean closeStreams, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long total = 0L;
        try {
            while (true) {
                int read = input.read(buffer, 0, bufferSize);
                if (read == -1) {
                    break;
                }
                total += (long) read;
                output.write(buffer, 0, read);
            }
        } catch (Throwable e) {
            if (closeStreams) {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            throw e;
        }
        if (closeStreams) {
            try {
                input.close();
            } catch (IOException ignored) {
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
        }
        return total;
    }

    /**
     * Runs callable with disk reads and writes allowed on this thread, then puts the old policy
     * back. Any Throwable from the call is logged and reported, and null is returned.
     */
    @Deprecated
    public static <T> T runWithLaxStrictMode(Context context, Callable<T> callable) {
        try {
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            try {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads()
                        .permitDiskWrites().build());
                return callable.call();
            } finally {
                // finally restores the caller's policy even when the call throws.
                StrictMode.setThreadPolicy(threadPolicy);
            }
        } catch (Throwable e) {
            wd.Q2("Unexpected exception.", e);
            // The reporter in a50.g_2 is created once, under the a50.f lock. It is an a50 when
            // zr.e is on and the B4 setting is off, and a b50 otherwise.
            synchronized (a50.f) {
                if (a50.g_2 == null) {
                    if (zr.e.d().booleanValue() && !lm.d.c.a(jq.B4).booleanValue()) {
                        a50.g_2 = new a50(context, zzcct.l0());
                    } else {
                        a50.g_2 = new b50();
                    }
                }
            }
            a50.g_2.a(e, "StrictModeUtil.runWithLaxStrictMode");
            return null;
        }
    }

    /**
     * Up to 128 elements with the standard load factor, or 256 otherwise, give an ArraySet. Larger
     * capacities give a HashSet with load factor 0.75 or 1.0.
     */
    public static <T> Set<T> newSet(int capacity, boolean standardLoadFactor) {
        float loadFactor = standardLoadFactor ? 0.75F : 1.0F;
        return capacity <= (standardLoadFactor ? 128 : 256) ? new ArraySet<>(capacity)
                : new HashSet<>(capacity, loadFactor);
    }

    /**
     * Reads a field written by the matching writer. A size of 0 returns null without moving.
     * Otherwise it reads the array and jumps to start + size, so bytes the reader did not consume
     * are skipped.
     */
    @RecentlyNonNull
    public static boolean[] createBooleanArray(@RecentlyNonNull Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        boolean[] values = parcel.createBooleanArray();
        parcel.setDataPosition(start + size);
        return values;
    }

    /**
     * Same pattern as createBooleanArray; a zero-size field, as written for a null bundle, gives
     * null.
     */
    @RecentlyNonNull
    public static Bundle createBundle(@RecentlyNonNull Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return bundle;
    }

    /**
     * Each buffer is set under a key built from "csd-" and its index by a_2.w; ByteBuffer.wrap
     * shares the array rather than copying it.
     */
    public static void setCsdBuffers(MediaFormat format, List<byte[]> buffers) {
        for (int index = 0; index < buffers.size(); index++) {
            format.setByteBuffer(d.a.b.a.a_2.w(15, "csd-", index), ByteBuffer.wrap(buffers.get(index)));
        }
    }

    /**
     * Same pattern as createBooleanArray, for Parcel.createByteArray.
     */
    @RecentlyNonNull
    public static byte[] createByteArray(@RecentlyNonNull Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return bytes;
    }

    /**
     * Reads the size from the header and throws ParseException when it differs from expected,
     * giving the size in decimal and hex; readInt and readFloat expect 4, readLong 8.
     */
    public static void checkSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            String hex = Integer.toHexString(size);
            int capacity = String.valueOf(hex).length() + 46;
            String message = d.a.b.a.a_2.i(new StringBuilder(capacity).append("Expected size ").append(expected)
                    .append(" got ").append(size), " (0x", hex, ")");
            throw new SafeParcelReader.ParseException(message, parcel);
        }
    }

    /**
     * Logs under "Ads" only when isVerboseLoggingEnabled holds.
     */
    public static void logVerbose(String message) {
        if (isVerboseLoggingEnabled()) {
            Log.v("Ads", message);
        }
    }

    /**
     * The message carries the throwable's stack trace appended by appendStackTrace.
     */
    @Pure
    public static void logWarningWithCause(String tag, String message, Throwable throwable) {
        Log.w(tag, appendStackTrace(message, throwable));
    }

    @Pure
    public static void verifyArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Same pattern as createBooleanArray, for Parcel.createIntArray.
     */
    @RecentlyNonNull
    public static int[] createIntArray(@RecentlyNonNull Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] values = parcel.createIntArray();
        parcel.setDataPosition(start + size);
        return values;
    }

    /**
     * Reads through the creator and then jumps to start + size, so a creator that reads less than
     * was written still leaves the parcel at the next field.
     */
    @RecentlyNonNull
    public static <T extends Parcelable> T createParcelable(@RecentlyNonNull Parcel parcel, int header,
            @RecentlyNonNull Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcelable parcelable = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return (T) parcelable;
    }

    /**
     * True only for a type whose part before '/' is exactly "audio"; null gives false, and a
     * string without '/' throws.
     */
    public static boolean isAudio(String mimeType) {
        return "audio".equals(topLevelType(mimeType));
    }

    /**
     * Same pattern as createBooleanArray, for Parcel.readString.
     */
    @RecentlyNonNull
    public static String createString(@RecentlyNonNull Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Event type 3 is XmlPullParser.END_TAG; the name must match exactly.
     */
    public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == 3 && parser.getName().equals(name);
    }

    /**
     * Same pattern as createBooleanArray, for Parcel.createStringArray.
     */
    @RecentlyNonNull
    public static String[] createStringArray(@RecentlyNonNull Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] values = parcel.createStringArray();
        parcel.setDataPosition(start + size);
        return values;
    }

    /**
     * Same pattern as createBooleanArray, for Parcel.createStringArrayList.
     */
    @RecentlyNonNull
    public static ArrayList<String> createStringList(@RecentlyNonNull Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> list = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return list;
    }

    /**
     * The section opens only when q5.a is at least 18; endTraceSection applies the same test, so
     * the pair stays balanced.
     */
    public static void beginTraceSection(String sectionName) {
        if (q5.a >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    /**
     * Same pattern as createBooleanArray, for Parcel.createTypedArray with the given creator.
     */
    @RecentlyNonNull
    public static <T> T[] createTypedArray(@RecentlyNonNull Parcel parcel, int header,
            @RecentlyNonNull Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] values = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return (T[]) values;
    }

    public static void requireArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Same pattern as createBooleanArray, for Parcel.createTypedArrayList with the given creator.
     */
    @RecentlyNonNull
    public static <T> ArrayList<T> createTypedList(@RecentlyNonNull Parcel parcel, int header,
            @RecentlyNonNull Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return list;
    }

    public static int beginHeader(Parcel parcel, int id) {
        // A 0xffff upper half marks a header whose size follows as a separate int
        parcel.writeInt(id | 0xffff0000);
        // A zero placeholder for the size, patched later by finishHeader.
        parcel.writeInt(0);
        // The returned position is where the field's body starts, and finishHeader needs it.
        // Example: with the parcel at 0, the two ints end at 8 and 8 is returned.
        return parcel.dataPosition();
    }

    /**
     * The tag is prefixed by tagFor, and format takes one argument.
     */
    public static void logDebug(String tag, String format, Object argument) {
        Log.d(tagFor(tag), String.format(format, argument));
    }

    public static void logDebugFormat(String tag, String format, Object... arguments) {
        Log.d(tagFor(tag), String.format(format, arguments));
    }

    public static void endTraceSection() {
        if (q5.a >= 18) {
            Trace.endSection();
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tagFor(tag), message, throwable);
    }

    /**
     * -1 means no value, so that key is left unset on the format.
     */
    public static void setIntegerIfSet(MediaFormat format, String key, int value) {
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    /**
     * Throws when reading stopped anywhere other than the end returned by validateObjectHeader,
     * whether short of it or past it.
     */
    public static void checkEnd(@RecentlyNonNull Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException(d.a.b.a.a_2.w(37, "Overread allowed size end=", end), parcel);
        }
    }

    /**
     * Like checkSize, but for a size the caller has already read, so nothing is read from the
     * parcel.
     */
    public static void checkSizeValue(Parcel parcel, int header, int size, int expected) {
        if (size != expected) {
            String hex = Integer.toHexString(size);
            int capacity = String.valueOf(hex).length() + 46;
            String message = d.a.b.a.a_2.i(new StringBuilder(capacity).append("Expected size ").append(expected)
                    .append(" got ").append(size), " (0x", hex, ")");
            throw new SafeParcelReader.ParseException(message, parcel);
        }
    }

    /**
     * The same reference, including two nulls, gives true; a null first argument with a non-null
     * second gives false; otherwise first.equals(second) decides.
     */
    public static boolean objectsEqual(Object first, Object second) {
        if (first != second) {
            if (first == null) {
                return false;
            }
            if (!first.equals(second)) {
                return false;
            }
        }
        return true;
    }

    @Pure
    public static void logErrorWithCause(String tag, String message, Throwable throwable) {
        Log.e(tag, appendStackTrace(message, throwable));
    }

    /**
     * Same gate as logVerbose, with the throwable attached.
     */
    public static void logVerboseThrowable(String message, Throwable throwable) {
        if (isVerboseLoggingEnabled()) {
            Log.v("Ads", message, throwable);
        }
    }

    /**
     * Maps a status code to its constant name; a code not listed, such as 1 or 9, falls to the
     * default text with the number appended.
     */
    public static String statusCodeName(int statusCode) {
        switch (statusCode) {
            case -1:
                return "SUCCESS_CACHE";
            case 0:
                return "SUCCESS";
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 4:
                return "SIGN_IN_REQUIRED";
            case 5:
                return "INVALID_ACCOUNT";
            case 6:
                return "RESOLUTION_REQUIRED";
            case 7:
                return "NETWORK_ERROR";
            case 8:
                return "INTERNAL_ERROR";
            case 10:
                return "DEVELOPER_ERROR";
            case 13:
                return "ERROR";
            case 14:
                return "INTERRUPTED";
            case 15:
                return "TIMEOUT";
            case 16:
                return "CANCELED";
            case 17:
                return "API_NOT_CONNECTED";
            case 18:
                return "DEAD_CLIENT";
            case 19:
                return "REMOTE_EXCEPTION";
            case 20:
                return "CONNECTION_SUSPENDED_DURING_CALL";
            case 21:
                return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
            case 22:
                return "RECONNECTION_TIMED_OUT";
            default:
                return d.a.b.a.a_2.w(32, "unknown status code: ", statusCode);
        }
    }

    public static boolean isVideo(String mimeType) {
        return "video".equals(topLevelType(mimeType));
    }

    /**
     * The tag is combined with "TransportRuntime." by a_2.f; the logDebug, logDebugFormat,
     * logError and logInfo helpers all pass their tag through here.
     */
    public static String tagFor(String tag) {
        return d.a.b.a.a_2.f("TransportRuntime.", tag);
    }

    /**
     * Event type 2 is XmlPullParser.START_TAG; the name must match exactly.
     */
    public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == 2 && parser.getName().equals(name);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tagFor(tag), message);
    }

    public static void requireArgumentMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException((String) message);
        }
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }

    @Pure
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /**
     * Returns the part before the first '/', e.g. "video/mp4" gives "video". Null gives null, and
     * a string without '/' throws IllegalArgumentException.
     */
    public static String topLevelType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        // 47 is the character code of '/'.
        int slashIndex = mimeType.indexOf(47);
        if (slashIndex == -1) {
            throw new IllegalArgumentException(mimeType.length() != 0 ? "Invalid mime type: ".concat(mimeType)
                    : new String("Invalid mime type: "));
        }
        return mimeType.substring(0, slashIndex);
    }

    /**
     * Object fields use id 20293, which validateObjectHeader checks as 0x4F45.
     */
    public static int beginObjectHeader(@RecentlyNonNull Parcel parcel) {
        return beginHeader(parcel, 20293);
    }

    /**
     * Appends the throwable's stack trace to message, each line indented by two spaces. Example:
     * "fail" with the trace "A\nB" gives "fail\n  A\n  B\n". A null throwable returns message
     * unchanged.
     */
    @Pure
    public static String appendStackTrace(String message, Throwable throwable) {
        String trace;
        if (throwable != null) {
            Throwable cause = throwable;
            while (true) {
                if (cause == null) {
                    trace = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
                    break;
                }
                // If any cause in the chain is an UnknownHostException, the whole trace is
                // replaced by one short line.
                if (cause instanceof UnknownHostException) {
                    trace = "UnknownHostException (no network)";
                    break;
                }
                cause = cause.getCause();
            }
        } else {
            trace = null;
        }
        if (!TextUtils.isEmpty(trace)) {
            String prefix = String.valueOf(message);
            String indented = trace.replace("\n", "\n  ");
            int length = prefix.length();
            int length1 = String.valueOf(indented).length();
            message = new StringBuilder(length + 4 + length1).append(prefix).append("\n  ").append(indented)
                    .append('\n').toString();
        }
        return message;
    }

    /**
     * Returns the value of the first attribute with exactly that name, or null when none matches.
     */
    public static String getAttributeValue(XmlPullParser parser, String name) {
        int attributeCount = parser.getAttributeCount();
        for (int index = 0; index < attributeCount; index++) {
            if (parser.getAttributeName(index).equals(name)) {
                return parser.getAttributeValue(index);
            }
        }
        return null;
    }

    /**
     * Both features must be present; the answer is cached after the first call.
     */
    public static boolean isServicesUpdaterDevice(@RecentlyNonNull Context context) {
        if (hasServicesUpdater == null) {
            PackageManager packageManager = context.getPackageManager();
            hasServicesUpdater = packageManager.hasSystemFeature("com.google.android.feature.services_updater")
                    && packageManager.hasSystemFeature("cn.google.services");
        }
        return hasServicesUpdater;
    }

    /**
     * Goes back to start - 4, the placeholder written by beginHeader, writes the body length, and
     * returns to the end. Example: start 8, end 20 writes 12 at position 4.
     */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * Both wd.s3(2) and ur.a.d() must hold.
     */
    public static boolean isVerboseLoggingEnabled() {
        return wd.s3(2) && ur.a.d().booleanValue();
    }

    /**
     * Alternates characters, starting with first, which must be the same length as second or one
     * longer. Example: "ace" and "bd" give "abcde"; "a" and "bc" throw.
     */
    public static String interleave(String first, String second) {
        int difference = first.length() - second.length();
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int length = first.length();
        int capacity = second.length() + length;
        StringBuilder builder = new StringBuilder(capacity);
        for (int index = 0; index < first.length(); index++) {
            builder.append(first.charAt(index));
            if (second.length() > index) {
                builder.append(second.charAt(index));
            }
        }
        return builder.toString();
    }

    public static int verifyIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    /**
     * A 4-byte field whose int is read; any non-zero value is true.
     */
    public static boolean readBoolean(@RecentlyNonNull Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static float readFloat(@RecentlyNonNull Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static <T extends Parcelable> void writeParcelableWithSize(Parcel parcel, T parcelable, int flags) {
        // Writes a placeholder, the parcelable, then patches the placeholder with the written size
        int sizePosition = parcel.dataPosition();
        // The placeholder 1 is replaced by the body size, so it never stays in the output; a null
        // element in writeTypedArray is written as 0 instead.
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizePosition);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * Same pattern as createBooleanArray, for Parcel.readStrongBinder.
     */
    @RecentlyNonNull
    public static IBinder readIBinder(@RecentlyNonNull Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return binder;
    }

    @Pure
    public static void verifyState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static int readInt(@RecentlyNonNull Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static void requireState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static long readLong(@RecentlyNonNull Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    /**
     * Returns a field's size from its header. If the upper 16 bits are not all ones, they are the
     * size. Example: 0x00080003 gives 8. When they are all ones, as beginHeader writes, the size
     * is the next int in the parcel.
     */
    public static int readSize(@RecentlyNonNull Parcel parcel, int header) {
        if ((header & ~0xffff) != -65536) {
            return (char) (header >> 16);
        }
        return parcel.readInt();
    }

    @Pure
    public static void verifyStateMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException((String) message);
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void requireStateMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException((String) message);
        }
    }

    public static void checkArgumentMessage(boolean condition, @RecentlyNonNull Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Moves past the field's body without reading it, using the same size rule as readSize.
     */
    public static void skipField(@RecentlyNonNull Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    @EnsuresNonNull("#1")
    @Pure
    public static <T> T verifyNotNull(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    /**
     * Throws unless the current thread's looper is the handler's. The message names both threads,
     * or "null current looper" when the caller has none.
     */
    public static void checkOnHandlerThread(@RecentlyNonNull Handler handler) {
        Looper looper = Looper.myLooper();
        if (looper != handler.getLooper()) {
            String currentName;
            if (looper != null) {
                currentName = looper.getThread().getName();
            } else {
                currentName = "null current looper";
            }
            String handlerName = handler.getLooper().getThread().getName();
            int capacity = String.valueOf(handlerName).length() + 36 + String.valueOf(currentName).length();
            StringBuilder builder = new StringBuilder(capacity);
            d.a.b.a.a_2.r(builder, "Must be called on ", handlerName, " thread, but got ", currentName);
            String message = builder.append(".").toString();
            throw new IllegalStateException(message);
        }
    }

    @EnsuresNonNull("#1")
    @Pure
    public static <T> T verifyNotNullMessage(T reference, Object message) {
        if (reference == null) {
            throw new IllegalStateException((String) message);
        }
        return reference;
    }

    /**
     * Null and "" both fail TextUtils.isEmpty and throw.
     */
    @EnsuresNonNull("#1")
    @RecentlyNonNull
    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    @EnsuresNonNull("#1")
    @RecentlyNonNull
    public static String checkNotEmptyMessage(String value, @RecentlyNonNull Object message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }

    /**
     * Subtracts the view's screen position from the event's raw screen coordinates. The raw values
     * are truncated to int first, so 120.9 with the view at 100 gives 20.
     */
    public static Point getTouchPoint(MotionEvent event, View view) {
        int[] location = getScreenLocation(view);
        float rawX = event.getRawX();
        int left = location[0];
        float rawY = event.getRawY();
        int top = location[1];
        return new Point((int) rawX - left, (int) rawY - top);
    }

    @EnsuresNonNull("#1")
    public static <T> T checkNotNullMessage(@RecentlyNonNull T reference, @RecentlyNonNull Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static <T> T requireNonNullMessage(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    @EnsuresNonNull("#1")
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateMessage(boolean condition, @RecentlyNonNull Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * A null array is treated as empty and gives false; elements are compared with objectsEqual,
     * so a null value matches a null element.
     */
    public static <T> boolean arrayContains(@RecentlyNonNull T[] array, @RecentlyNonNull T value) {
        int length = array != null ? array.length : 0;
        for (int index = 0; index < length; index++) {
            if (objectsEqual(array[index], value)) {
                return true;
            }
        }
        return false;
    }
}
