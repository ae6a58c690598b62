package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Plain stand-in for the texture packer extension's TexturePackLoader: reads a TexturePacker XML
 * in AndEngine's format from the assets (a texture element naming its image, one textureregion
 * element a frame) and checks that the image is there. A pack that can't be read fails with a
 * TexturePackParseException.
 */
public class TexturePackLoader {
	private final AssetManager mAssetManager;
	private final TextureManager mTextureManager;

	public TexturePackLoader(final AssetManager pAssetManager, final TextureManager pTextureManager) {
		this.mAssetManager = pAssetManager;
		this.mTextureManager = pTextureManager;
	}

	public TexturePack loadFromAsset(final String pAssetPath, final String pAssetBasePath) throws TexturePackParseException {
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		final BitmapTextureAtlas[] texture = new BitmapTextureAtlas[1];
		try (InputStream in = this.mAssetManager.open(pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) throws SAXException {
					if(pQualifiedName.equals("texture")) {
						try {
							TexturePackLoader.this.mAssetManager.open(pAssetBasePath + pAttributes.getValue("file")).close();
						} catch (final IOException e) {
							throw new SAXException(e);
						}
						// The filter, wrap and pixel format attributes are ignored here, whereas
						// the extension applies them to the texture.
						texture[0] = new BitmapTextureAtlas(TexturePackLoader.this.mTextureManager, Integer.parseInt(pAttributes.getValue("width")), Integer.parseInt(pAttributes.getValue("height")));
					} else if(pQualifiedName.equals("textureregion")) {
						// A region's rotated and source attributes are ignored here, unlike in the
						// extension, which keeps both on the region.
						library.put(Integer.parseInt(pAttributes.getValue("id")), new TextureRegion(texture[0],
								Integer.parseInt(pAttributes.getValue("x")), Integer.parseInt(pAttributes.getValue("y")),
								Integer.parseInt(pAttributes.getValue("width")), Integer.parseInt(pAttributes.getValue("height"))));
					}
				}
			});
		} catch (final IOException | SAXException | ParserConfigurationException e) {
			throw new TexturePackParseException(e);
		}
		return new TexturePack(texture[0], library);
	}
}
