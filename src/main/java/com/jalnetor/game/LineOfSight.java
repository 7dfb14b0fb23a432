/*
 * Works out which open cells of a grid are hidden from a viewer, where blocks[x][y] is true for a
 * wall and a true result marks a shadowed cell. calcFull cuts the grid into four quadrants that
 * each include the viewer's row and column. It flips each quadrant so the viewer sits at [0][0]
 * and runs calc on it twice, once as it is and once transposed, because calc only covers cells
 * with y no greater than x. Each partial answer is flipped back and ORed into the result by apply.
 */
package com.jalnetor.game;

public class LineOfSight {

	// Marks every cell hidden from (xpos, ypos) by handling each quadrant around the viewer separately
	public boolean[][] calcFull(boolean[][] blocks, int xpos, int ypos) {
		boolean[][] result = new boolean[blocks.length][blocks[0].length];
		// The lower right piece starts at the viewer, so no flip is needed; a 15 by 15 grid with
		// the viewer at (3, 4) gives a 12 by 11 piece.
		boolean[][] lowerright = extract(blocks, xpos, ypos, blocks.length - xpos, blocks[0].length - ypos);
		apply(calc(lowerright), result, xpos, ypos);
		// Transposing before and after calc covers the other half of the quadrant, where y is
		// greater than x.
		apply(flipxy(calc(flipxy(lowerright))), result, xpos, ypos);
		// The upper right piece spans rows 0 to ypos, and flipy moves the viewer's row to y 0; the
		// answer is flipped back before it is placed at (xpos, 0).
		boolean[][] upperright = flipy(extract(blocks, xpos, 0, blocks.length - xpos, ypos + 1));
		apply(flipy(calc(upperright)), result, xpos, 0);
		apply(flipy(flipxy(calc(flipxy(upperright)))), result, xpos, 0);
		boolean[][] lowerleft = flipx(extract(blocks, 0, ypos, xpos + 1, blocks[0].length - ypos));
		apply(flipx(calc(lowerleft)), result, 0, ypos);
		apply(flipx(flipxy(calc(flipxy(lowerleft)))), result, 0, ypos);
		boolean[][] upperleft = flipx(flipy(extract(blocks, 0, 0, xpos + 1, ypos + 1)));
		apply(flipx(flipy(calc(upperleft))), result, 0, 0);
		apply(flipx(flipy(flipxy(calc(flipxy(upperleft))))), result, 0, 0);
		return result;
	}

	private boolean[][] flipxy(boolean[][] partresult) {
		boolean[][] result = new boolean[partresult[0].length][partresult.length];
		int width = partresult.length;
		int height = partresult[0].length;
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				result[y][x] = partresult[x][y];
			}
		}
		return result;
	}

	private boolean[][] flipy(boolean[][] partresult) {
		boolean[][] result = new boolean[partresult.length][partresult[0].length];
		int width = partresult.length;
		int height = partresult[0].length;
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				result[x][y] = partresult[x][height - y - 1];
			}
		}
		return result;
	}

	private boolean[][] flipx(boolean[][] partresult) {
		boolean[][] result = new boolean[partresult.length][partresult[0].length];
		int width = partresult.length;
		int height = partresult[0].length;
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				result[x][y] = partresult[width - x - 1][y];
			}
		}
		return result;
	}

	/**
	 * ORs dark cells into result at the offset and never clears one, so on the edges where
	 * quadrants overlap, a shadow found by either pass is kept.
	 */
	private void apply(boolean[][] dark, boolean[][] result, int xstart, int ystart) {
		int width = dark.length;
		int height = dark[0].length;
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				if (dark[x][y]) {
					result[xstart + x][ystart + y] = true;
				}
			}
		}
	}

	/**
	 * Copies a width by height window starting at (xstart, ystart); calcFull sizes every window to
	 * end at the grid edge.
	 */
	private boolean[][] extract(boolean[][] blocks, int xstart, int ystart, int width, int height) {
		boolean[][] result = new boolean[width][height];
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				result[x][y] = blocks[xstart + x][ystart + y];
			}
		}
		return result;
	}

	/**
	 * Scans one octant with the viewer at [0][0], column x by column x, covering cells y from 0 to
	 * x. Shadow edges are tracked as start lines and end lines whose slope is carried from cell to
	 * cell. Walls are never marked dark, and blocks needs at least one column and one row.
	 */
	public boolean[][] calc(boolean[][] blocks) {
		int width = blocks.length;
		int height = blocks[0].length;
		int[][] startLinesDx = new int[width][height];
		int[][] startLinesDy = new int[width][height];
		int[][] endLinesDx = new int[width][height];
		int[][] endLinesDy = new int[width][height];
		boolean[][] hasStartLine = new boolean[width][height];
		boolean[][] hasEndLine = new boolean[width][height];
		boolean[][] hasStartLineBelow = new boolean[width][height];
		boolean[][] hasEndLineBelow = new boolean[width][height];
		boolean[][] dark = new boolean[width][height];
		for (int row = 1; row < width; row++) {
			int x = row;
			// On the y = 0 axis a cell is dark when the cell before it is dark or a wall, and a
			// wall itself stays light.
			dark[x][0] = dark[x - 1][0] || blocks[x - 1][0];
			dark[x][0] = dark[x][0] && !blocks[x][0];
			for (int y = 1; y < row && y < height; y++) {
				if (!blocks[x][y]) {
					// A start line only begins or continues in a cell whose lower neighbour is lit
					// or has an end line passed up to it.
					if (!dark[x][y - 1] || hasEndLineBelow[x][y - 1]) {
						if (hasStartLineBelow[x][y - 1]) {
							startLinesDx[x][y] = startLinesDx[x][y - 1];
							startLinesDy[x][y] = startLinesDy[x][y - 1];
							hasStartLine[x][y] = true;
						} else if (blocks[x - 1][y] && !blocks[x][y] && !blocks[x - 1][y - 1] && !blocks[x][y - 1]) {
							// Slopes are stored as doubled corner offsets, so no fractions are
							// needed: cell (2, 1) stores Dx 3 and Dy 1, a slope of 1/3.
							startLinesDx[x][y] = x + x - 1;
							startLinesDy[x][y] = y + y - 1;
							hasStartLine[x][y] = true;
						} else if (hasStartLine[x - 1][y]) {
							startLinesDx[x][y] = startLinesDx[x - 1][y];
							startLinesDy[x][y] = startLinesDy[x - 1][y];
							// Cross-multiplying compares Dy/Dx with the cell's y/x. For line (3,
							// 1) at cell (3, 1), 3 < 3 fails, so the cell at y + 1 picks the line
							// up through hasStartLineBelow; at cell (4, 2), 4 < 6 holds and the
							// cell keeps the line.
							if (startLinesDy[x - 1][y] * x < startLinesDx[x - 1][y] * y) {
								hasStartLine[x][y] = true;
							} else {
								hasStartLineBelow[x][y] = true;
							}
						}
					}
				}
				if (!blocks[x][y]) {
					if (hasEndLine[x - 1][y]) {
						endLinesDx[x][y] = endLinesDx[x - 1][y];
						endLinesDy[x][y] = endLinesDy[x - 1][y];
						// End lines use <= where start lines use <, so a cell that lies exactly on
						// an end line keeps it.
						if (endLinesDy[x - 1][y] * x <= endLinesDx[x - 1][y] * y) {
							hasEndLine[x][y] = true;
						} else {
							hasEndLineBelow[x][y] = true;
						}
					} else if (blocks[x][y - 1] && !blocks[x][y] && !blocks[x - 1][y] && !blocks[x - 1][y - 1]
							&& !dark[x - 1][y - 1]) {
						endLinesDx[x][y] = x + x - 1;
						endLinesDy[x][y] = y + y - 1;
						hasEndLine[x][y] = true;
					} else if (hasEndLineBelow[x][y - 1]) {
						endLinesDx[x][y] = endLinesDx[x][y - 1];
						endLinesDy[x][y] = endLinesDy[x][y - 1];
						hasEndLine[x][y] = true;
					}
				}
				// A cell reached by both kinds of line is treated as having neither.
				if (hasStartLine[x][y] && hasEndLine[x][y]) {
					hasStartLine[x][y] = false;
					hasEndLine[x][y] = false;
				}
				if (!blocks[x][y]) {
					// A start line darkens the cell and an end line leaves it lit; with neither,
					// the cell takes its shadow from the cell at y - 1, or from a wall there.
					if (hasStartLine[x][y]) {
						dark[x][y] = true;
					} else if (!hasEndLine[x][y]) {
						dark[x][y] = dark[x][y - 1] || blocks[x][y - 1];
					}
				}
			}
			int y = row;
			if (y < height) {
				// The diagonal cell x = y takes its shadow from its diagonal predecessor, as on
				// the axis.
				dark[x][y] = dark[x - 1][y - 1] || blocks[x - 1][y - 1];
				dark[x][y] = dark[x][y] && !blocks[x][y];
			}

		}
		return dark;
	}
}
