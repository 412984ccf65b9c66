#!/usr/bin/env bash
# Draws the placeholder PNGs of res/mipmap (one solid shape each, buttons carry an English word).
set -euo pipefail
cd "$(dirname "$0")/../src/main/res/mipmap"
FONT=/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf
# button NAME FILL TEXTCOLOUR WORD: a 96x96 rounded square with the word centred
button() {
  local ps=$((110 / ${#4})); [ $ps -gt 26 ] && ps=26
  convert -size 96x96 xc:none -fill "$2" -draw "roundrectangle 2,2 93,93 18,18" \
    -font $FONT -pointsize $ps -fill "$3" -gravity center -annotate 0 "$4" -colors 16 -depth 8 -strip "$1.png"
}
# plain NAME WxH FILL: one solid rectangle
plain() { convert -size "$2" xc:"$3" -colors 16 -depth 8 -strip "$1.png"; }

plain default_icon 96x96 '#BDBDBD'
plain kb 720x960 white
plain tab2_item1_sel 160x64 '#7834E9'
plain tab2_item1_nor 160x64 '#EEEEEE'
button ic_launcher '#7834E9' white Draw
button ic_edit_image_graffiti '#444444' white Draw
button ic_edit_image_text '#444444' white Text
button ic_graffiti_p '#555555' '#DDDDDD' Pen
button ic_graffiti_p_s '#7834E9' white Pen
button ic_graffiti_e '#555555' '#DDDDDD' Eraser
button ic_graffiti_e_s '#7834E9' white Eraser
button ic_complete '#7834E9' white Save
button ic_back '#333333' white Back
button ic_download '#7834E9' white Save
button ic_undo '#333333' white Undo
button ic_redo '#333333' white Redo
button ic_done '#666666' white Done
button ic_apply '#2E9E4F' white Apply
button ic_cancel '#B83B3B' white Cancel
# check mark: a white tick with a black outline, readable on light and dark swatches
convert -size 48x48 xc:none -fill none -stroke black -strokewidth 9 -draw "polyline 10,25 20,35 38,14" \
  -stroke white -strokewidth 5 -draw "polyline 10,25 20,35 38,14" -colors 16 -depth 8 -strip ic_check.png
